// SHELL
package com.cashfree.pg.core.api.ui;

public class i {
}
