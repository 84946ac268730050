/*
 * Kotlin Function1 adapter that lets code expecting a one-argument lambda push a string into
 * CheckoutBottomSheet's customerAddress SmartInputField. It returns Unit.INSTANCE in both
 * branches, as a Kotlin function with no useful result must.
 */
package com.ecommerce.modulelib;

import com.norvalia.customView.SmartInputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes the received string into the sheet's customerAddress field. Both modes do the same thing, and a
 * null leaves the field unchanged.
 */
public final class SearchInputSetter implements Function1 {
    public final CheckoutBottomSheet cartActivity;
    public final int mode;

    public SearchInputSetter(CheckoutBottomSheet checkoutBottomSheet, int mode) {
        this.mode = mode;
        this.cartActivity = checkoutBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast accepts a String or null only; any other argument type throws
        // ClassCastException before the mode is checked.
        String text = (String) obj;
        switch (this.mode) {
            case 0:
                if (text != null) {
                    SmartInputField addressField = this.cartActivity.customerAddress;
                    addressField.setText(text);
                }
                return Unit.INSTANCE;
            default:
                if (text != null) {
                    SmartInputField addressField = this.cartActivity.customerAddress;
                    addressField.setText(text);
                }
                return Unit.INSTANCE;
        }
    }
}
