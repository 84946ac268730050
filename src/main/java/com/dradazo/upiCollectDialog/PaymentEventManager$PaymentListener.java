/*
 * Callback that receives a payment notification's data as one string.
 */
package com.dradazo.upiCollectDialog;

public interface PaymentEventManager$PaymentListener{
    void onPaymentNotification(String data);
}
