// Stands in for PayU CheckoutPro's custom note (com.payu.base.models.CustomNote): a message and the payment types it is shown for.
package com.payu.base.models;

import java.util.ArrayList;

public class CustomNote {
    public final String custom_note;
    public final ArrayList<PaymentType> custom_note_category;

    public CustomNote(String note, ArrayList<PaymentType> categories) {
        this.custom_note = note;
        this.custom_note_category = categories;
    }
}
