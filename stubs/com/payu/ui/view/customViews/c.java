// Stands in for a PayU CheckoutPro custom view under its R8 name (com.payu.ui.view.customViews.c): a is
// the close button of its dialog.
package com.payu.ui.view.customViews;

import android.app.Dialog;
import android.view.View;

public class c {
    public static void a(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
