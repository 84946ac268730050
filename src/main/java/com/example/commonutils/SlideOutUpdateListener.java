/*
 * Slides the drawer panel from offsetX to 0 as the animated fraction runs from 0 to 1, while the
 * scrim's alpha rises from 0 to 1 in step.
 */
package com.example.commonutils;

import android.animation.ValueAnimator;
import android.view.View;

public final class SlideOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideDrawer drawer;
    public final float offsetX;

    public SlideOutUpdateListener(SideDrawer sideDrawer, float offset) {
        this.drawer = sideDrawer;
        this.offsetX = offset;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float offset;
        SideDrawer sideDrawer = this.drawer;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = sideDrawer.drawerPanel;
        offset = this.offsetX;
        // With offset -842 and fraction 0.25, the result is 842 * 0.25 - 842 = -631.5; at fraction
        // 1 the panel rests at 0.
        view.setTranslationX((0.0f - offset) * floatValue + offset);
        sideDrawer.scrim.setAlpha(floatValue);
    }
}
