// Stands in for the Cashfree payment SDK's checkout settings reply (com.cashfree.pg.core.hidden.network.response.models):
// the order, the merchant and the feature settings.
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig;

public class ConfigResponse {
    public final Object orderDetails;
    public final Object merchantInfo;
    public final FeatureConfig featureConfig = new FeatureConfig();

    public ConfigResponse(Object orderDetails, Object merchantInfo) {
        this.orderDetails = orderDetails;
        this.merchantInfo = merchantInfo;
    }

    public Object getOrderDetails() {
        return orderDetails;
    }

    public Object getMerchantInfo() {
        return merchantInfo;
    }

    public FeatureConfig getFeatureConfig() {
        return featureConfig;
    }
}
