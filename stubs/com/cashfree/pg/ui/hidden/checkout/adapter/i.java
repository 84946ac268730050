// Stands in for the Cashfree UI library's EMI plan list under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.adapter): g the EMI bank, j the plan listener, whose b_3 is
// the checkout screen.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

public final class i {
    public final PaymentOption g;
    public final com.google.firebase.messaging.t j;

    public i(PaymentOption emiBank, com.google.firebase.messaging.t listener) {
        this.g = emiBank;
        this.j = listener;
    }
}
