package com.example.commonutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The side drawer's animator listener: when the closing slide of the drawer ends, the drawer's
 * layout is hidden again.
 */
public final class DrawerHideListener extends AnimatorListenerAdapter {
    public final SideDrawer drawer;

    public DrawerHideListener(SideDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        drawer.drawerLayout.setVisibility(View.GONE);
    }
}
