// Stands in for a PayU CheckoutPro screen under its R8 name (com.payu.ui.view.fragments.f): a is the
// touch handler of its input, which leaves the touch to the view.
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

public class f {
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
