/*
 * On click, shows the progress dialog over the send screen and calls submitOtp with an empty code
 * and the AADHAAR_RESEND verification type.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;

public final class AadhaarResendListener implements View.OnClickListener {
    public final DMRCMNBMTSend sendActivity;
    public AadhaarResendListener(DMRCMNBMTSend activity) {
        sendActivity = activity;
    }
    @Override
    public final void onClick(View v) {
        DMRCMNBMTSend activity = sendActivity;
        BasePage.showProgressDialog(activity);
        activity.submitOtp("", DMRCMNBMTSend.VerificationType.AADHAAR_RESEND);
    }
}
