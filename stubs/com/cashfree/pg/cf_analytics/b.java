// Stands in for the Cashfree SDK's analytics hub under its R8 name (com.cashfree.pg.cf_analytics):
// c the event store, d the network callback, e the uploader, f_2 the breadcrumb store, h the context.
package com.cashfree.pg.cf_analytics;

public final class b {
    public Object c;
    public Object d;
    public Object e;
    public Object f_2;
    public Object h;
}
