package com.solritra.dmrcmnmoneytransfer;

import android.view.View;
import android.widget.TextView;

import com.norvalia.customView.SmartInputField;

/**
 * Cancel of the verification OTP sheet: clears the OTP typed, enables the resend link again and
 * closes the sheet.
 */
public final class OtpDialogListener implements View.OnClickListener {
    public final DMRCMNBMTSend activity;
    public final SmartInputField otpField;
    public final TextView resendView;

    public OtpDialogListener(DMRCMNBMTSend activity, SmartInputField otpField, TextView resendView) {
        this.activity = activity;
        this.otpField = otpField;
        this.resendView = resendView;
    }

    @Override
    public final void onClick(View v) {
        otpField.setText("");
        resendView.setEnabled(true);
        activity.aadhaarOtpSheet.dismiss();
    }
}
