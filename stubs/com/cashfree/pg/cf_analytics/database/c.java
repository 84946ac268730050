// Stands in for the Cashfree SDK's stored payment event under its R8 name (com.cashfree.pg.cf_analytics.database):
// b the id, a the environment, c the SDK version, e the source, f the request id, d the release,
// g the contexts, h the time; i and j the user events and exceptions that go with it.
package com.cashfree.pg.cf_analytics.database;

import java.util.ArrayList;

public final class c {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final long h;
    public ArrayList i;
    public ArrayList j;
    public final String k;

    public c(String id, String environment, String sdkVersion, String source, String requestId, String releaseVersion,
             String contexts, long timestamp, String extra) {
        this.b = id;
        this.a = environment;
        this.c = sdkVersion;
        this.e = source;
        this.f = requestId;
        this.d = releaseVersion;
        this.g = contexts;
        this.h = timestamp;
        this.k = extra;
    }
}
