// Stands in for the Cashfree UI library's card payment view under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.payment): o the card number field, p the expiry
// field, n the expiry field's layout (its error), l the pay button.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class n {
    public final View o;
    public final View p;
    public final View l;
    public final View n;

    public n(View cardNumber, View expiry, View expiryLayout, View payButton) {
        this.o = cardNumber;
        this.p = expiry;
        this.n = expiryLayout;
        this.l = payButton;
    }
}
