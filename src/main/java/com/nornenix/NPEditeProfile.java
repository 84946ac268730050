package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import okhttp3.internal.platform.l;

/**
 * Profile and KYC screen of the NP module, opened from the home menu (extra "pagenm").
 */
public final class NPEditeProfile extends MainActivity {
    /** The RD service app chosen for fingerprint capture, and the request codes of the two captures. */
    public String rdServicePackage = "";
    public final int fingerprintRequestCode = 7000;
    public final int faceRequestCode = 100;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npediteprofile);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(l.l_2)));
    }

    /** Reply to a profile request: the progress closes and the screen is built again. */
    public static void refreshProfile(NPEditeProfile page) {
        page.dismissProgress();
        page.recreate();
    }

    @Override
    public final void onBackPressed() {
        // The home page finished when it opened this screen, so back starts it again.
        super.onBackPressed();
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
