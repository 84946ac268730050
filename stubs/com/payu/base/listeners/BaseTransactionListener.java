// Stands in for PayU CheckoutPro's base payment callback (com.payu.base.listeners.BaseTransactionListener).
package com.payu.base.listeners;

public interface BaseTransactionListener {
    void onPaymentCancel(boolean isTxnInitiated);
}
