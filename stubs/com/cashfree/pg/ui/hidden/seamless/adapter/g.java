// SHELL
package com.cashfree.pg.ui.hidden.seamless.adapter;

public class g {
}
