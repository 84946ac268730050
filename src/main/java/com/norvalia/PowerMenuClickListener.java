/*
 * Handles taps in the page's power menu. The menu is always closed first, and then the tapped
 * position decides the action. Position 0 refreshes the balance, 1 opens the top-up request
 * screen, and any other position opens the notification list. Each action runs only when
 * AppHelpers.allowClick() returns true.
 */
package com.norvalia;

import android.content.Intent;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

public final class PowerMenuClickListener implements OnMenuItemClickListener<PowerMenuItem> {
    public final BasePage page;

    public PowerMenuClickListener(BasePage basePage) {
        this.page = basePage;
    }

    @Override
    public void onItemClick(int position, PowerMenuItem item) {
        page.powerMenu.dismiss();
        if (position == 0) {
            if (com.norvalia.AppHelpers.allowClick()) {
                BasePage.fetchBalance(page, true);
            }
        } else if (position == 1) {
            if (com.norvalia.AppHelpers.allowClick()) {
                Intent intent = new Intent();
                // The activity is named by package and class, so startActivity throws
                // ActivityNotFoundException if no such component is installed.
                intent.setClassName("com.dradazo", "com.dradazo.TopupRequest");
                page.startActivity(intent);
            }

        } else {// Notification
            if (com.norvalia.AppHelpers.allowClick()) {
                Intent intent = new Intent();
                intent.setClassName("com.dradazo", "com.dradazo.NotificationList");
                page.startActivity(intent);
            }
        }
    }
}
