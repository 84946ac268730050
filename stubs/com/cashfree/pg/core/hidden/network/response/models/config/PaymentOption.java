// SHELL
package com.cashfree.pg.core.hidden.network.response.models.config;

public class PaymentOption {
}
