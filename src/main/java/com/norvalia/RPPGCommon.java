package com.norvalia;

/**
 * Shared pieces of the payment-gateway flow.
 */
public class RPPGCommon {

    /**
     * startPayment calls onPaymentInit before the checkout opens.
     */
    public interface OnPaymentInitListener {
        void onPaymentInit();
        void onPaymentDone();
    }
}
