// Stands in for the Cashfree payment SDK's feature settings (com.cashfree.pg.core.hidden.network.response.models.config).
package com.cashfree.pg.core.hidden.network.response.models.config;

public class FeatureConfig {
    public final PaymentModeConfig paymentModeConfig = new PaymentModeConfig();

    public PaymentModeConfig getPaymentModeConfig() {
        return paymentModeConfig;
    }
}
