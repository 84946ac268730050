// Stands in for the Cashfree UI library's reveal animation listener under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog): once the reveal ends, b is shown.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class m extends AnimatorListenerAdapter {
    public final o b;
    public final com.cashfree.pg.ui.api.CFDropCheckoutPayment c;

    public m(o sheet, com.cashfree.pg.ui.api.CFDropCheckoutPayment payment) {
        this.b = sheet;
        this.c = payment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!b.isShowing()) {
            b.show();
        }
    }
}
