// Stands in for the Cashfree SDK's analytics breadcrumb under its R8 name (com.cashfree.pg.cf_analytics):
// a is its text.
package com.cashfree.pg.cf_analytics;

public final class a {
    public String a;
}
