// SHELL
package com.cashfree.pg.ui.hidden.seamless;

public class a {
}
