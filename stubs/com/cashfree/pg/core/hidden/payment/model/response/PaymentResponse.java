// Stands in for the Cashfree payment SDK's payment reply (com.cashfree.pg.core.hidden.payment.model.response):
// the order it is about and whether it was paid.
package com.cashfree.pg.core.hidden.payment.model.response;

public class PaymentResponse {
    public final String orderId;
    public final boolean paid;

    public PaymentResponse(String orderId, boolean paid) {
        this.orderId = orderId;
        this.paid = paid;
    }
}
