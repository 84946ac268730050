// Stands in for the Cashfree payment SDK's payment service contract (com.cashfree.pg.core.api.base).
package com.cashfree.pg.core.api.base;

import android.content.Context;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;

public interface IPaymentService {

    void doPayment(Context context, CFPayment payment) throws CFException;

    void setCheckoutCallback(CFCheckoutResponseCallback callback);

    void cancelPayment();
}
