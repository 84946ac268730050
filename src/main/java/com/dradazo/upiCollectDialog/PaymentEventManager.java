package com.dradazo.upiCollectDialog;

/**
 * Holds the one screen that wants payment notifications while it is open; push messages are
 * handed to it (MessagingService).
 */
public final class PaymentEventManager {
    public static final PaymentEventManager instance = new PaymentEventManager();

    public PaymentEventManager$PaymentListener listener;
}
