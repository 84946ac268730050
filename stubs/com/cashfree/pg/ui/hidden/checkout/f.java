// SHELL
package com.cashfree.pg.ui.hidden.checkout;

public class f {
}
