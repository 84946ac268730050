package com.norvalia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ignores both arguments and calls onPaymentDone on the owner's listener. owner must be a
 * PaymentInitResponseListener or the cast throws.
 */
public final class PaymentDoneListener implements Function2 {
    public final PaymentSummaryCallback callback;

    public PaymentDoneListener(PaymentSummaryCallback callback) {
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object object, Object object2) {
        ((PaymentInitResponseListener) callback.owner).listener.onPaymentDone();
        return Unit.INSTANCE;
    }
}
