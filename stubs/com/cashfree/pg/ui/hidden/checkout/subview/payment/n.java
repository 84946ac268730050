// Stands in for the Cashfree UI library's card payment view under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.payment): o the card number field, p the expiry
// field, l the pay button.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class n {
    public final View o;
    public final View p;
    public final View l;

    public n(View cardNumber, View expiry, View payButton) {
        this.o = cardNumber;
        this.p = expiry;
        this.l = payButton;
    }
}
