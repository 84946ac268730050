// Stands in for the Cashfree payment SDK's order details (com.cashfree.pg.core.hidden.network.response.models.config):
// the currency the order is in.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class OrderDetails {
    private final String orderCurrency;

    public OrderDetails(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }
}
