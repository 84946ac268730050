// SHELL
package com.cashfree.pg.cf_analytics.crash;

public class a {
}
