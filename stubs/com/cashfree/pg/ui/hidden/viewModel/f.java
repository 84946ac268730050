// Stands in for the Cashfree UI library's checkout view model under its R8 name
// (com.cashfree.pg.ui.hidden.viewModel): o the screen it serves.
package com.cashfree.pg.ui.hidden.viewModel;

import android.app.Activity;

public final class f {
    public Activity o;
}
