/*
 * One listener class serves both buttons of the profile screen, and the action code fixed at
 * construction chooses the behaviour. Going back uses the back-press dispatcher, so registered
 * back callbacks run just as they would for the system back key.
 */
package com.dradazo;

import android.content.Intent;
import android.view.View;

/**
 * Action 0 goes back, but only when AppHelpers.allowClick() returns true. Any other value opens EditProfile.
 */
public final class MyProfileClickListener implements View.OnClickListener {

    public final int action;
    public final MyProfile profile;

    public MyProfileClickListener(MyProfile profile, int action) {
        this.action = action;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    // The dispatcher runs the topmost enabled callback, or falls back to the
                    // activity's default back handling if none is enabled.
                    profile.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            default: {
                // EditProfile is started without a request code, so no result comes back to
                // MyProfile.
                Intent intentEditProfile = new Intent(profile, EditProfile.class);
                profile.startActivity(intentEditProfile);
                break;
            }
        }
    }
}
