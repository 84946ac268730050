/*
 * Watches one digit box of OtpFragment. Each edit hides the error view and moves focus forward
 * when the box holds one character. When the assembled OTP reaches six characters, it calls
 * submitOtp.
 */
package com.dradazo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class OtpDigitWatcher implements TextWatcher {
    public final OtpFragment otpInput;
    /**
     * Position of this box in otpFields. The box at index 5 never forwards focus.
     */
    public final int index;

    public OtpDigitWatcher(OtpFragment fragment, int index) {
        this.otpInput = fragment;
        this.index = index;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not needed
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not needed
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int styleNormal = OtpFragment.DEFAULT_INDEX;
        OtpFragment activity = this.otpInput;
        activity.errorView.setVisibility(View.GONE);
        // Move focus to the next digit box once this one is filled
        if (editable.length() == 1) {
            int index = this.index;
            // For example, filling index 2 moves focus to otpFields[3], while index 5 has no next
            // box.
            if (index < 5) {
                activity.otpFields[index + 1].requestFocus();
            }
        }
        String otp = activity.getOtp();
        // This runs after every edit, so while getOtp() returns six characters, each further
        // change calls submitOtp again.
        if (otp.length() == 6) {
            activity.submitOtp();
        }
    }
}
