package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.example.commonutils.SideDrawer;

/**
 * The side drawer's animator listener, merged by R8 under this name: when the closing slide of
 * the drawer ends (kind 2), the drawer's layout is hidden again.
 */
public final class u extends AnimatorListenerAdapter {
    public final SideDrawer drawer;
    public final int kind;

    public u(SideDrawer drawer, int kind) {
        this.drawer = drawer;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        drawer.drawerLayout.setVisibility(View.GONE);
    }
}
