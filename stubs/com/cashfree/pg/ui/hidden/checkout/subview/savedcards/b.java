// SHELL
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

public class b {
}
