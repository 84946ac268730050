// SHELL
package com.cashfree.pg.image_caching.database;

public class a {
}
