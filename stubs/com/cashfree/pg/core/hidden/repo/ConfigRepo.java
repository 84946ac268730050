// Stands in for the Cashfree payment SDK's ConfigRepo (com.cashfree.pg.core.hidden.repo): there is
// no Cashfree service to ask for checkout settings, so the request ends as failed.
package com.cashfree.pg.core.hidden.repo;

import com.cashfree.pg.core.api.utils.CFUtil;

import java.util.concurrent.ExecutorService;

public final class ConfigRepo {
    public final ExecutorService a;
    public final com.cashfree.pg.network.d b;
    public String c;

    public ConfigRepo(ExecutorService executor, com.cashfree.pg.network.d network) {
        this.a = executor;
        this.b = network;
    }

    public void setPaymentModes(String paymentModes) {
        this.c = paymentModes;
    }

    public void getConfigData(com.cashfree.pg.ui.api.CFDropCheckoutPayment payment, com.cashfree.pg.image_caching.b callback) {
        callback.a(CFUtil.getResponseFromError(CFUtil.getFailedResponse("checkout settings could not be loaded")));
    }
}
