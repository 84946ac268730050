/*
 * Rebuilds Parcelable objects and allocates typed arrays for the element class chosen by `type`,
 * so one creator class serves six classes. createFromParcel and newArray must map each type to the
 * same class, or the array handed back will not accept the objects that are read. Type 0 reads
 * Voucher fields itself. Types 2, 3 and 4, and any other value, pass the parcel to the class
 * constructor. Type 1 builds an object without reading the parcel.
 */
package com.dradazo.giftCard;

import android.os.Parcel;
import android.os.Parcelable;

import rmqfk.m;
import rmqfk.q;

public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                Voucher voucher = new Voucher();

                // Parcel stores values without names, so this order (an int, then five strings)
                // must match the order in which the voucher was written.
                voucher.id = parcel.readInt();
                voucher.code = parcel.readString();
                voucher.name = parcel.readString();
                voucher.imageUrl = parcel.readString();
                voucher.category = parcel.readString();
                voucher.discount = parcel.readString();

                return voucher;

            }
            case 1: {
                jmjou.f created = new jmjou.f();

                return created;

            }
            case 2: {
                rmqfk.d created = new rmqfk.d(parcel);

                return created;

            }
            case 3: {
                m created = new m(parcel);

                return created;

            }
            case 4: {
                q created = new q(parcel);

                return created;

            }
            default: {
                wlgrx.f created = new wlgrx.f(parcel);

                return created;

            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.type) {
            case 0: {
                Voucher[] array = new Voucher[size];


                return array;

            }
            case 1: {
                jmjou.f[] array = new jmjou.f[size];


                return array;

            }
            case 2: {
                rmqfk.d[] array = new rmqfk.d[size];


                return array;

            }
            case 3: {
                m[] array = new m[size];


                return array;

            }
            case 4: {
                q[] array = new q[size];


                return array;

            }
            default: {
                wlgrx.f[] array = new wlgrx.f[size];

                return array;

            }
        }
    }
}
