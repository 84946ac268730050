// Stands in for the Cashfree UI library's seamless checkout view model under its R8 name
// (com.cashfree.pg.ui.hidden.viewModel): l the screen it serves.
package com.cashfree.pg.ui.hidden.viewModel;

public final class b {
    public final com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity l;

    public b(com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity activity) {
        this.l = activity;
    }
}
