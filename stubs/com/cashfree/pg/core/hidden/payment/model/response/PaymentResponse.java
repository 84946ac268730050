// SHELL
package com.cashfree.pg.core.hidden.payment.model.response;

public class PaymentResponse {
}
