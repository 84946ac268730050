package com.norvalia;

/**
 * startPayment calls onPaymentInit before the checkout opens.
 */
public interface RPPGCommon$OnPaymentInitListener {
    void onPaymentInit();
    void onPaymentDone();
}
