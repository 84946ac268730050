// Stands in for the PayU checkout UI's EMI view handler under its R8 name (com.payu.ui.view.fragments.handlers):
// a shows the observed text in its title view.
package com.payu.ui.view.fragments.handlers;

import android.widget.TextView;

public class g {
    public TextView titleText;

    public static void a(g handler, String text) {
        if (handler.titleText != null) {
            handler.titleText.setText(text);
        }
    }
}
