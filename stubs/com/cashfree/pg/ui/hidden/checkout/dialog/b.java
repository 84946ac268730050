// Stands in for the Cashfree UI library's EMI details sheet under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog): keeps the EMI option, order, theme and checkout
// screen it was opened for; it lists no plans, since no EMI payment can be made.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class b extends BottomSheetDialogFragment {
    public final Object a;
    public final Object c;
    public final CFTheme d;
    public final CashfreeNativeCheckoutActivity e;

    public b(Object emiOption, Object orderDetails, CFTheme theme, CashfreeNativeCheckoutActivity activity) {
        this.a = emiOption;
        this.c = orderDetails;
        this.d = theme;
        this.e = activity;
    }
}
