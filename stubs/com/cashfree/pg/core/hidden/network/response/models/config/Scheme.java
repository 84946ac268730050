// Stands in for the Cashfree payment SDK's EMI plan (com.cashfree.pg.core.hidden.network.response.models.config):
// its tenure in months.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class Scheme {
    private final int months;

    public Scheme(int months) {
        this.months = months;
    }

    public int getMonths() {
        return months;
    }
}
