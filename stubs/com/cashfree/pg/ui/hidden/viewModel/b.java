// Stands in for the Cashfree UI library's seamless checkout view model under its R8 name
// (com.cashfree.pg.ui.hidden.viewModel): l the screen it serves, m the same screen told when a
// payment starts, n the checkout request it was opened with.
package com.cashfree.pg.ui.hidden.viewModel;

public final class b {
    public final com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity l;
    public final com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity m;
    public com.cashfree.pg.ui.api.CFDropCheckoutPayment n;

    public b(com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity activity) {
        this.l = activity;
        this.m = activity;
    }
}
