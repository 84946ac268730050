// Stands in for the Cashfree UI library's EMI option row listener under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.payment): c the order details, d_3 the EMI option,
// e_2 the checkout screen.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class i {
    public final Object c;
    public final Object d_3;
    public final CashfreeNativeCheckoutActivity e_2;

    public i(Object orderDetails, Object emiOption, CashfreeNativeCheckoutActivity activity) {
        this.c = orderDetails;
        this.d_3 = emiOption;
        this.e_2 = activity;
    }
}
