/*
 * Runnable that drives the repeating text pulse on the cart screen. Mode 0 animates the view back
 * to full scale, no vertical offset and full opacity over 700 ms on an accelerate-decelerate
 * curve. It then queues a mode-1 copy of itself as the end action. That copy hands the view to
 * CartActivity.animatePulse.
 */
package com.ecommerce.modulelib;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public final class CartAnimationTask implements Runnable {
    public final int mode;
    public final CartActivity cartActivity;
    public final TextView textView;

    /**
     * The mode is fixed per instance, so the chain changes behaviour only by creating a new
     * instance with another mode, as the end action below does.
     */
    public CartAnimationTask(CartActivity cartActivity, TextView textView, int mode) {
        this.mode = mode;
        this.cartActivity = cartActivity;
        this.textView = textView;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        CartActivity cartActivity = this.cartActivity;
        switch (this.mode) {
            case 0:
                textView.animate().scaleX(1.0f).scaleY(1.0f).translationY(0.0f).alpha(1.0f).setDuration(700L)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .withEndAction(new CartAnimationTask(cartActivity, textView, 1)).start();
                return;
            // Any non-zero mode calls the activity's animatePulse, which starts the next pulse after each restore.
            default:
                cartActivity.animatePulse(textView);
                return;
        }
    }
}
