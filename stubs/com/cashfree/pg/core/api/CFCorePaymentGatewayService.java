// Stands in for the Cashfree payment SDK's core payment service (com.cashfree.pg.core.api): every payment ends as not paid; the callback hears a cancelled payment on the main thread.
package com.cashfree.pg.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

public class CFCorePaymentGatewayService {

    private static CFCorePaymentGatewayService instance;
    private CFCheckoutResponseCallback callback;

    public static synchronized CFCorePaymentGatewayService getInstance() {
        if (instance == null) {
            instance = new CFCorePaymentGatewayService();
        }
        return instance;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        this.callback = callback;
    }

    public void doPayment(Context context, CFPayment payment) {
        reportCancelled(callback, payment);
    }

    public void cancelPayment() {
    }

    /** Tells the callback, on the main thread, that the payment for this order was cancelled. */
    public static void reportCancelled(final CFCheckoutResponseCallback callback, CFPayment payment) {
        if (callback == null) {
            return;
        }
        final String orderId = payment != null && payment.getCfSession() != null ? payment.getCfSession().getOrderId() : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPaymentFailure(new CFErrorResponse("CANCELLED", "payment_cancelled", "Payment cancelled"), orderId);
            }
        });
    }
}
