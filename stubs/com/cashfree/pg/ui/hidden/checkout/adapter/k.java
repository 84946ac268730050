// SHELL
package com.cashfree.pg.ui.hidden.checkout.adapter;

public class k {
}
