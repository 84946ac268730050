// SHELL
package com.cashfree.pg.cf_analytics.event;

public class b {
}
