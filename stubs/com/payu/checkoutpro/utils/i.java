// Stands in for PayU CheckoutPro's helper under its R8 name (com.payu.checkoutpro.utils.i): a runs a
// held callback with its value; the four-argument a is the checkout's close button.
package com.payu.checkoutpro.utils;

public class i {
    public static void a(i$c task) {
        task.callback.invoke(task.value);
    }

    /** The checkout's close button: no payment was made, so the listener hears a cancel. */
    public static void a(com.payu.checkoutpro.models.PayUCheckoutProConfig config, i helper,
            com.payu.base.listeners.BaseTransactionListener listener, android.view.View view) {
        listener.onPaymentCancel(false);
    }
}
