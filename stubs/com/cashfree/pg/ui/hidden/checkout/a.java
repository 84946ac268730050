// Stands in for the Cashfree UI library's UPI app sheet listener under its R8 name
// (com.cashfree.pg.ui.hidden.checkout): b the checkout screen the sheet pays for.
package com.cashfree.pg.ui.hidden.checkout;

public final class a {
    public final CashfreeNativeCheckoutActivity b;
    public final int c;

    public a(CashfreeNativeCheckoutActivity activity, int kind) {
        this.b = activity;
        this.c = kind;
    }
}
