// Stands in for the Cashfree UI library's checkout view model under its R8 name
// (com.cashfree.pg.ui.hidden.viewModel): o the screen it serves. M pays by net banking and O by a
// UPI app; no payment can be made here, so both end the checkout as cancelled.
package com.cashfree.pg.ui.hidden.viewModel;

import android.app.Activity;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

public final class f {
    public Activity o;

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
