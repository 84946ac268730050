// Stands in for the Cashfree UI library's card payment view under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.payment): o the card number field, p the expiry
// field, n the expiry field's layout (its error), l the pay button, d_3 the checkout colours; Y()
// marks the bank chosen.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class n {
    public final View o;
    public final View p;
    public final View l;
    public final View n;
    public com.cashfree.pg.core.api.CFTheme d_3;
    /** The code of the bank chosen, null until one is. */
    public String chosenCode;

    public n(View cardNumber, View expiry, View expiryLayout, View payButton) {
        this.o = cardNumber;
        this.p = expiry;
        this.n = expiryLayout;
        this.l = payButton;
    }

    public void Y(String code) {
        chosenCode = code;
    }
}
