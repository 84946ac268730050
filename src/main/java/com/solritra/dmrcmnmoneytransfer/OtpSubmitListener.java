/*
 * Click handler that reads the OTP typed into the given field. If the field has text, it shows the
 * progress dialog and passes the OTP and the stored VerificationType to the activity's submitOtp.
 * An empty field shows a "Kindly Enter OTP" error instead.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;

public final class OtpSubmitListener implements View.OnClickListener {
    public final DMRCMNBMTSend activity;
    public final SmartInputField otpInput;
    public final DMRCMNBMTSend.VerificationType callback;

    public OtpSubmitListener(DMRCMNBMTSend dmrcmnbmtSend, SmartInputField smartInputField, DMRCMNBMTSend.VerificationType verificationType) {
        this.activity = dmrcmnbmtSend;
        this.otpInput = smartInputField;
        this.callback = verificationType;
    }

    @Override
    public final void onClick(View view) {
        String str = this.otpInput.getText().toString();
        boolean isEmpty = str.isEmpty();
        DMRCMNBMTSend dmrcmnbmtSend = this.activity;
        // The OTP is not trimmed, so input made only of spaces passes this check and is submitted.
        if (isEmpty || str.equals("")) {
            DMRCMNBasePage page = dmrcmnbmtSend.basePage;
            DMRCMNBasePage.showErrorDialog(dmrcmnbmtSend, "Kindly Enter OTP");
        } else {
            BasePage.showProgressDialog(dmrcmnbmtSend);
            dmrcmnbmtSend.submitOtp(str, this.callback);
        }
    }
}
