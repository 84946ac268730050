// SHELL
package com.cashfree.pg.cf_analytics.database;

public class c {
}
