// Stands in for the Cashfree UI library's sheet of all UPI apps under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog): b the listener that holds the checkout screen.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;

public final class A extends Dialog {
    public final com.cashfree.pg.ui.hidden.checkout.a b;

    public A(com.cashfree.pg.ui.hidden.checkout.a listener) {
        super(listener.b);
        this.b = listener;
    }
}
