package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Spinner;

import okhttp3.internal.platform.l;

/**
 * Profile and KYC screen of the NP module, opened from the home menu (extra "pagenm").
 */
public final class NPEditeProfile extends MainActivity {
    /** The RD service app chosen in the service spinner; the capture intents go to it. */
    public String rdServicePackage = "";
    /** Log tag of the eKYC replies. */
    public final String tag = "NPEditeProfile";
    /** The eKYC dialog while it is open; null until it is first shown. */
    public Dialog ekycDialog;
    /** The captured eKYC data; cleared when the server answers with an error. */
    public String ekycData = "";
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

    public static final int DEFAULT_FLAG = 0;
    /** The profile as the server last sent it (NPWA profile reply); stateId is the state spinner's position. */
    public String firmName, agentCode, agentName, mobileNo, address, stateId, city, pinCode, panNo, aadharNo;
    public String kycStatus, kycStatusMessage, emailId, panName, panDob;
    public Spinner stateSpinner;
}
