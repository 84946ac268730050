// Stands in for the Cashfree SDK's stored exception under its R8 name (com.cashfree.pg.cf_analytics.crash).
package com.cashfree.pg.cf_analytics.crash;

public final class a {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final long e;

    public a(String id, String values, String level, String culprit, long timestamp) {
        this.a = id;
        this.b = values;
        this.c = level;
        this.d = culprit;
        this.e = timestamp;
    }
}
