/*
 * Receives the outcome of Postpaid.fetchBill's direct topup: init does nothing, and completion
 * resets the Postpaid form through onClearControl.
 */
package com.dradazo;

import com.norvalia.RPPGCommon.OnPaymentInitListener;

@SuppressWarnings("ALL")
class PostpaidTopupListener implements OnPaymentInitListener {
    private final Postpaid postpaid;

    public PostpaidTopupListener(Postpaid postpaid) {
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
