/*
 * Receives the outcome of Postpaid.fetchBill's payment-gateway submission: init does nothing, and
 * completion resets the Postpaid form through onClearControl.
 */
package com.dradazo;

import com.norvalia.RPPGCommon.OnPaymentInitListener;

@SuppressWarnings("ALL")
class PostpaidSubmitListener implements OnPaymentInitListener {
    private final Postpaid postpaid;

    public PostpaidSubmitListener(Postpaid postpaid) {
        this.postpaid = postpaid;
    }

    @Override
    public void onPaymentInit() {

    }

    @Override
    public void onPaymentDone() {
        postpaid.onClearControl();
    }
}
