/*
 * Click handler for BasePage views, where the action code picks the behaviour. 0 goes back through
 * the page's back dispatcher, 1 opens the online top-up screen, and 2 toggles the side drawer. 3
 * shows the power menu anchored on the menu icon, and any other code opens the notification list.
 */
package com.norvalia;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.example.commonutils.SideDrawer;
import com.example.commonutils.SlideOutUpdateListener;

import java.util.Iterator;

public final class PageClickListener implements View.OnClickListener {
    public final BasePage page;
    public final int action;

    public PageClickListener(BasePage basePage,int action){
        this.action = action;
        this.page = basePage;
    }

    @Override
    public void onClick(View view) {
        BasePage page = this.page;
        switch (action){
            case 0:
                // Going back and opening either screen happen only when AppHelpers.allowClick() returns true.
                // Otherwise the click does nothing.
                if (com.norvalia.AppHelpers.allowClick())                               page.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                if (com.norvalia.AppHelpers.allowClick()) {
                    Intent rz = new Intent();
                    // The target is named by explicit package and class, so the page's own package
                    // name plays no part in resolving it.
                    rz.setClassName("com.dradazo", "com.dradazo.RZPG.RZPGOnlineTopup");
                    page.startActivity(rz);
                }
                break;
            case 2:
                SideDrawer sideMenu = page.sideMenu;
                boolean isOpen = sideMenu.isOpen;
                if (isOpen) {
                    sideMenu.close();
                } else if (!isOpen && sideMenu.canOpen) {
                    // The drawer layout is made visible and raised above its siblings before the
                    // slide starts, so the panel is drawn on top while it moves.
                    sideMenu.drawerLayout.setVisibility(View.VISIBLE);
                    sideMenu.drawerLayout.bringToFront();
                    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                    animator.setDuration(sideMenu.ANIMATION_DURATION);
                    animator.setInterpolator(new DecelerateInterpolator());
                    // The panel's current offset is captured so the update listener slides it from
                    // where it sits, driven by a fraction from 0 to 1.
                    float translationX = sideMenu.drawerPanel.getTranslationX();
                    animator.addUpdateListener(new SlideOutUpdateListener(sideMenu, translationX));
                    animator.start();
                    // isOpen is set when the animation starts, not when it ends, so a second tap
                    // during the slide takes the close branch.
                    sideMenu.isOpen = true;
                    // Every registered StateListener is told the drawer is now open; each element
                    // is cast to SideDrawer.StateListener.
                    Iterator iterator = sideMenu.listeners.iterator();
                    while (iterator.hasNext()) {
                        ((SideDrawer.StateListener) iterator.next()).onDrawerStateChanged(true);
                    }
                }
                break;
            case 3:
                // Unlike cases 0, 1 and the default, this case and the drawer toggle run without
                // the allowClick check.
                page.powerMenu.showAsAnchorRightTop(page.menuIcon);
                break;
            default:
                if (com.norvalia.AppHelpers.allowClick()){
                    Intent nlist = new Intent();
                    nlist.setClassName("com.dradazo", "com.dradazo.NotificationList");
                    page.startActivity(nlist);
                }
                break;
        }

    }



}
