// SHELL
package com.cashfree.pg.cf_analytics.network.request;

public class a {
}
