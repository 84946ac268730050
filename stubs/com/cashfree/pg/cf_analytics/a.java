// SHELL
package com.cashfree.pg.cf_analytics;

public class a {
}
