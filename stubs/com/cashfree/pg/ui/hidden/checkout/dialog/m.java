// SHELL
package com.cashfree.pg.ui.hidden.checkout.dialog;

public class m {
}
