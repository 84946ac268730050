// Stands in for the Cashfree SDK's analytics event under its R8 name (com.cashfree.pg.cf_analytics.event):
// a the name, b the session id, c the time, d the order id, e the free memory, f the network type,
// g the values.
package com.cashfree.pg.cf_analytics.event;

import android.content.Context;

import java.util.Map;

public final class a {
    public final Context h;
    public final String a;
    public final String b;
    public long c;
    public String d;
    public String e;
    public String f;
    public Map g;

    public a(Context context, String name, Map values, String sessionId) {
        this.h = context;
        this.a = name;
        this.g = values;
        this.b = sessionId;
    }
}
