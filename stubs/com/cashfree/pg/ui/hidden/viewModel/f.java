// Stands in for the Cashfree UI library's checkout view model under its R8 name
// (com.cashfree.pg.ui.hidden.viewModel): o the screen it serves, n the order's session. M pays by net
// banking, O by a UPI app and m.s a built payment (card, EMI); no payment can be made here, so all
// end the checkout as cancelled.
package com.cashfree.pg.ui.hidden.viewModel;

import android.app.Activity;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

public final class f {
    public Activity o;
    public com.cashfree.pg.core.api.CFSession n;
    public final Payer m = new Payer();

    public final class Payer {
        public void s(com.cashfree.pg.core.api.base.CFPayment payment, PaymentInitiationData data) {
            cancel();
        }
    }

    public void M(PaymentInitiationData data) {
        cancel();
    }

    public void O(PaymentInitiationData data) {
        cancel();
    }

    private void cancel() {
        if (o != null) {
            o.setResult(Activity.RESULT_CANCELED);
            o.finish();
        }
    }
}
