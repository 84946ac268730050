package com.norvalia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ignores both arguments and calls onPaymentDone on the dispatcher target's listener. The target must be a
 * PaymentInitResponseListener or the cast throws.
 */
public final class PaymentDoneListener implements Function2 {
    public final ClickDispatcher callback;

    public PaymentDoneListener(ClickDispatcher callback) {
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object object, Object object2) {
        ((PaymentInitResponseListener) callback.target).listener.onPaymentDone();
        return Unit.INSTANCE;
    }
}
