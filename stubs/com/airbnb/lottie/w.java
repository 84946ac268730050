// Stands in for the animator listener R8 merged under this name (com.airbnb.lottie): kind 3 moves
// the circular progress view to the animator's current value and redraws it.
package com.airbnb.lottie;

import android.animation.ValueAnimator;

import in.torvenor.sdk.gateway.ui.custom.TorvenorCircularProgress;

public final class w implements ValueAnimator.AnimatorUpdateListener {
    public final Object a;
    public final int b;

    public w(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TorvenorCircularProgress view = (TorvenorCircularProgress) a;
        view.progress = ((Number) animation.getAnimatedValue()).floatValue();
        view.invalidate();
    }
}
