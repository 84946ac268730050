// SHELL
package com.cashfree.pg.ui;

public class e {
}
