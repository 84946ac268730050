// Stands in for the Cashfree SDK's stored user event under its R8 name (com.cashfree.pg.cf_analytics.database):
// a the order id, b the name, c the network type, d the free memory, e the extra values as JSON,
// f the time.
package com.cashfree.pg.cf_analytics.database;

public final class b {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final long f;

    public b(String id, String name, String networkType, String freeRam, String extraParams, long timestamp) {
        this.a = id;
        this.b = name;
        this.c = networkType;
        this.d = freeRam;
        this.e = extraParams;
        this.f = timestamp;
    }
}
