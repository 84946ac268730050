// Stands in for a PayU CheckoutPro screen task under its R8 name (com.payu.ui.model.widgets.b): kind 3
// shows the screen's progress while a payment call is under way.
package com.payu.ui.model.widgets;

import android.app.Activity;

public class b implements Runnable {
    private final Activity activity;
    private final int kind;

    public b(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            activity.setProgressBarIndeterminateVisibility(true);
        }
    }
}
