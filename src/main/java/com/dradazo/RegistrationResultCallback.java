/*
 * Runs when the registration request finishes. It re-enables the register button and reports the
 * outcome from SessionGlobals, not from the response argument. A status of "0" shows a themed
 * dialog with the status message, and its OK button goes to MultiActionDialogListener with this
 * callback and 15. Any other status shows the message in an error dialog.
 */
package com.dradazo;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;

public final class RegistrationResultCallback implements StringCallback {

    public final RegistrationClickListener holder;

    public RegistrationResultCallback(RegistrationClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run(String response) {
        Registration registration = holder.registration;
        // The button is re-enabled before either outcome, so the user can try again after an
        // error.
        registration.registerButton.setEnabled(true);

        if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(registration, StyleResIds.MyAlertDialogTheme);
            builder.setTitle(StringResourceIds.app_name);
            builder.setMessage(com.norvalia.SessionGlobals.statusMessage);
            builder.setPositiveButton("OK", new MultiActionDialogListener(this, 15));
            builder.show();
        } else {
            String error = com.norvalia.SessionGlobals.statusMessage;
            BasePage.showMessageDialog(CommonIds.error, registration, error);
        }
    }
}
