/*
 * Touch listener whose behavior is fixed by the type given at construction. Type 0 returns false,
 * leaving the touch to the view, and type 1 returns com.payu.ui.view.fragments.a.a. Any other type
 * returns com.payu.ui.view.fragments.f.a.
 */
package com.example.commonutils;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int type;

    public TouchDispatcher(int i) {
        this.type = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return com.payu.ui.view.fragments.a.a(view, motionEvent);
            default:
                return com.payu.ui.view.fragments.f.a(view, motionEvent);
        }
    }
}
