// SHELL
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public class s {
}
