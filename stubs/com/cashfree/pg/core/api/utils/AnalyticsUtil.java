// Stands in for the Cashfree payment SDK's event log (com.cashfree.pg.core.api.utils): events go to the device log.
package com.cashfree.pg.core.api.utils;

import android.util.Log;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.Map;

public class AnalyticsUtil {

    public static void addEvent(UserEvents event, Map<String, String> params) {
        Log.d("CFAnalytics", event + " " + params);
    }
}
