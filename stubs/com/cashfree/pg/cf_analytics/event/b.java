// Stands in for the Cashfree SDK's analytics batch under its R8 name (com.cashfree.pg.cf_analytics.event):
// who sent it, from where and when; i the events, j the exceptions.
package com.cashfree.pg.cf_analytics.event;

import java.util.List;

public final class b {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final long h;
    public List i;
    public List j;

    public b(String appId, String sessionId, String userId, String deviceId, String eventName, String componentName,
             String origin, long sentAt) {
        this.a = appId;
        this.b = sessionId;
        this.c = userId;
        this.d = deviceId;
        this.e = eventName;
        this.f = componentName;
        this.g = origin;
        this.h = sentAt;
    }
}
