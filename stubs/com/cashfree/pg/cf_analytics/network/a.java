// Stands in for the Cashfree SDK's analytics uploader under its R8 name (com.cashfree.pg.cf_analytics.network):
// there is no Cashfree analytics service to reach, so each batch is only logged.
package com.cashfree.pg.cf_analytics.network;

import android.util.Log;

import java.util.HashMap;

public final class a {
    public void b(com.cashfree.pg.cf_analytics.network.request.a request, HashMap headers, Object owner, com.airbnb.lottie.d callback) {
        Log.d("CFAnalytics", "analytics batch for session " + request.a.b + " not sent: no analytics service");
    }
}
