// SHELL
package com.cashfree.pg.base;

public class e {
}
