// Stands in for the Cashfree UI library's EMI card form under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.adapter): h the card number, f the holder name, k the expiry
// ("MM/YY"), m the CVV.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.widget.EditText;

public final class h {
    public final EditText h, f, k, m;

    public h(EditText cardNumber, EditText holderName, EditText expiry, EditText cvv) {
        this.h = cardNumber;
        this.f = holderName;
        this.k = expiry;
        this.m = cvv;
    }
}
