// Stands in for the Cashfree payment SDK's result callback (com.cashfree.pg.core.api.callback).
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {

    void onPaymentVerify(String orderId);

    void onPaymentFailure(CFErrorResponse response, String orderId);
}
