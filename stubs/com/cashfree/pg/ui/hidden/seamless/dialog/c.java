// Stands in for the Cashfree UI library's UPI app picker dialog under its R8 name
// (com.cashfree.pg.ui.hidden.seamless.dialog): b the seamless checkout screen it is shown over.
package com.cashfree.pg.ui.hidden.seamless.dialog;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class c extends BottomSheetDialog {
    public final CFDropSeamlessActivity b;

    public c(CFDropSeamlessActivity activity) {
        super(activity);
        this.b = activity;
    }
}
