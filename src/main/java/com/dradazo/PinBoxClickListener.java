/*
 * One click handler for the OTP dialog's controls, with the action chosen by type. 0 submits the
 * entered code, 1 dismisses the dialog, and any other value clears every field, focuses the first
 * one and hides the error text.
 */
package com.dradazo;

import android.view.View;
import android.widget.EditText;

public final class PinBoxClickListener implements View.OnClickListener
{
    public final OtpFragment owner;

    public final int type;

    public PinBoxClickListener(OtpFragment owner, int type)
    {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        switch (type)
        {
            case 0:
                owner.submitOtp();
                break;

            case 1:
                owner.dismiss();
                break;

            default:
                // Clearing every box and then focusing box 0 restarts entry from the first box.
                // otpFields must not be empty, or index 0 throws.
                for (EditText field : owner.otpFields)
                    field.setText("");

                owner.otpFields[0].requestFocus();
                owner.errorView.setVisibility(View.GONE);
                break;
        }
    }
}
