package com.dradazo.giftCard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gift voucher. It travels between screens in an Intent; writeToParcel writes the fields in
 * the order ParcelCreator type 0 reads them. description is not parcelled.
 */
public class Voucher implements Parcelable {
    public static final Parcelable.Creator<Voucher> CREATOR = new ParcelCreator(0);

    public int id;
    public String code;
    public String name;
    public String imageUrl;
    public String category;
    public String discount;
    public String description;

    public String getDiscountPercent() {
        return discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeString(imageUrl);
        parcel.writeString(category);
        parcel.writeString(discount);
    }
}
