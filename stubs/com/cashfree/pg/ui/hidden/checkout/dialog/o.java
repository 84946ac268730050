// Stands in for the Cashfree UI library's verified-payment sheet under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog).
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;

public class o extends Dialog {
    public o(Context context) {
        super(context);
    }
}
