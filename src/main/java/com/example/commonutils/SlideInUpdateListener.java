/*
 * Slides the drawer panel from startX to endX by linear interpolation as the animated fraction
 * runs from 0 to 1, and fades the scrim's alpha from 1 to 0 in step. close() uses it to move the
 * panel back off-screen.
 */
package com.example.commonutils;

import android.animation.ValueAnimator;
import android.view.View;

public final class SlideInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideDrawer drawer;
    public final float startX;
    public final float endX;

    public SlideInUpdateListener(SideDrawer sideDrawer, float start, float end) {
        this.drawer = sideDrawer;
        this.startX = start;
        this.endX = end;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float start;
        float end;
        SideDrawer sideDrawer = this.drawer;
        // Assumes the animator was built with ofFloat; an animator producing any other type makes
        // this cast throw ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = sideDrawer.drawerPanel;
        start = this.startX;
        end = this.endX;
        // With start -200, end -842 and fraction 0.5, the result is (-842 + 200) * 0.5 - 200 =
        // -521.
        view.setTranslationX(((end - start) * floatValue) + start);
        sideDrawer.scrim.setAlpha(1.0f - floatValue);
    }
}
