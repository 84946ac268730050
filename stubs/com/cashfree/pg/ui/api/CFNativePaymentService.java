// Stands in for the Cashfree payment SDK's checkout-screen service (com.cashfree.pg.ui.api): no checkout opens, every payment ends as not paid.
package com.cashfree.pg.ui.api;

import android.content.Context;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;

public class CFNativePaymentService {

    private static CFNativePaymentService instance;
    private CFCheckoutResponseCallback callback;

    public static synchronized CFNativePaymentService getInstance() {
        if (instance == null) {
            instance = new CFNativePaymentService();
        }
        return instance;
    }

    public void setCallback(CFCheckoutResponseCallback callback) {
        this.callback = callback;
    }

    public void doPayment(Context context, CFDropCheckoutPayment payment) {
        CFCorePaymentGatewayService.reportCancelled(callback, payment);
    }

    public void doPayment(Context context, CFUPIIntentCheckoutPayment payment) {
        CFCorePaymentGatewayService.reportCancelled(callback, payment);
    }
}
