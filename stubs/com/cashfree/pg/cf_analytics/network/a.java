// SHELL
package com.cashfree.pg.cf_analytics.network;

public class a {
}
