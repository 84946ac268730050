// Stands in for the Cashfree payment SDK's CFUpiIntentPaymentHandler (com.cashfree.pg.core.hidden.payment.handler):
// a payment that was not paid is reported to the checkout callback as failed.
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

public final class CFUpiIntentPaymentHandler {
    public final CFCheckoutResponseCallback a;

    public CFUpiIntentPaymentHandler(CFCheckoutResponseCallback callback) {
        this.a = callback;
    }

    public static void a(CFUpiIntentPaymentHandler handler, PaymentResponse response) {
        if (response.paid) {
            handler.a.onPaymentVerify(response.orderId);
        } else {
            handler.a.onPaymentFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("payment not completed")), response.orderId);
        }
    }
}
