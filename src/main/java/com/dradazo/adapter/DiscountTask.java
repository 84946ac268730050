/*
 * Runnable that holds an adapter, a TextView and an action code, and when run passes the view to
 * one of two DiscountAdapter methods chosen by that code.
 */
package com.dradazo.adapter;

import android.widget.TextView;

public final /* synthetic */ class DiscountTask implements Runnable {
    public final /* synthetic */ int action;
    public final /* synthetic */ DiscountAdapter adapter;
    public final /* synthetic */ TextView view;

    public /* synthetic */ DiscountTask(DiscountAdapter this_, TextView view, int action) {
        this.action = action;
        this.adapter = this_;
        this.view = view;
    }

    @Override
    public final void run() {
        // Only action 0 calls resetAnimation; 1 or any other value calls startWorkAnimation.
        switch (this.action) {
            case 0:
                this.adapter.resetAnimation(this.view);
                return;
            default:
                this.adapter.startWorkAnimation(this.view);
                return;
        }
    }
}
