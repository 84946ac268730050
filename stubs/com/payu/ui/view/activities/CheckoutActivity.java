// Stands in for PayU CheckoutPro's checkout screen (com.payu.ui.view.activities.CheckoutActivity): no
// checkout can be shown, so it closes as cancelled. a is its close button, applyBundle its start values.
package com.payu.ui.view.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckoutActivity extends Activity {
    public Bundle startValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public static void a(ConstraintLayout layout, View view) {
        ((Activity) layout.getContext()).finish();
    }

    public static void applyBundle(CheckoutActivity activity, Bundle bundle) {
        activity.startValues = bundle;
    }
}
