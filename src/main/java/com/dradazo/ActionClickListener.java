/*
 * Runs one of two click actions chosen by mode, reaching the activity through fields of the target
 * object. Mode 0 asks a settingList for its forgot-SMS-PIN flow. Any other mode opens this app's
 * store listing from a LoginActivity, and falls back to a fixed web page when no activity can open
 * the link.
 */
package com.dradazo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ActionClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final Object target;

    public ActionClickListener(Object owner, int mode) {
        this.mode = mode;
        this.target = owner;
    }

    @Override
    public final void onClick(View v) {
        Object owner = target;
        // The casts depend on mode: mode 0 needs a ListItemClickListener target and any other mode
        // needs a ResultDispatcher, otherwise a ClassCastException is thrown.
        switch (mode) {

            case 0:
                ((settingList) ((ListItemClickListener) owner).activity).forgotSmsPin();
                break;
            default:
                // The store link's id parameter is the running app's own package name, so the
                // listing always matches the installed app.
                String appPackageName = ((LoginActivity) ((ResultDispatcher) owner).target).getPackageName();
                try {
                    ((LoginActivity) ((ResultDispatcher) owner).target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // Fall back to the web page when no store app can open the link
                    ((LoginActivity) ((ResultDispatcher) owner).target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://b2b.merchant.example/mRechargeWSA/")));
                }
                break;
        }
    }
}
