// Stands in for the Cashfree SDK's analytics upload request under its R8 name
// (com.cashfree.pg.cf_analytics.network.request): a the batch to send.
package com.cashfree.pg.cf_analytics.network.request;

public final class a {
    public final com.cashfree.pg.cf_analytics.event.b a;

    public a(com.cashfree.pg.cf_analytics.event.b batch) {
        this.a = batch;
    }
}
