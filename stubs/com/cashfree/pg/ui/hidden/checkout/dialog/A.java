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

    /** The sheet opened from the UPI view's "More": its apps, order and theme are not shown here. */
    public A(com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity activity, java.util.ArrayList apps, Object orderDetails,
            com.cashfree.pg.core.api.CFTheme theme, com.cashfree.pg.ui.hidden.checkout.a listener) {
        this(listener);
    }
}
