// SHELL
package com.cashfree.pg.ui.hidden.viewModel;

public class b {
}
