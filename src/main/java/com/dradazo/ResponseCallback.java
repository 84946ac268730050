/*
 * Handles the server reply to a profile edit. On success it shows a dialog whose OK button
 * finishes the profile screen and opens the home page through MultiActionDialogListener action 8,
 * and it copies the edited values into the shared session fields; otherwise it shows an error
 * dialog with the server message.
 */
package com.dradazo;

import android.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;

/**
 * code is stored on construction and later written as the session's state ID on success.
 */
public final class ResponseCallback implements StringCallback {
    public final EditProfileClickListener host;
    public final int code;

    public ResponseCallback(EditProfileClickListener host,int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void run(String result) {
        // Success is judged only by the shared statusCode equal to "0", set by the request that
        // ran before this callback; the result string is not consulted.
        boolean success = com.norvalia.SessionGlobals.statusCode.equals("0");
        if (success) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host.profile, StyleResIds.MyAlertDialogTheme);
            builder.setTitle(StringResourceIds.app_name);
            builder.setMessage(com.norvalia.SessionGlobals.statusMessage);

            // Passing this object as the target is what action 8 expects: it reads host.profile
            // from it.
            builder.setPositiveButton("OK", new MultiActionDialogListener(this, 8));

            // The session fields are overwritten before the dialog is shown, so other screens see
            // the new profile even if the user never taps OK.
            com.norvalia.SessionGlobals.firstName = host.profile.firstNameValue;
            com.norvalia.SessionGlobals.lastName = host.profile.lastNameValue;
            com.norvalia.SessionGlobals.address = host.profile.addressValue;
            com.norvalia.SessionGlobals.aadhaarNo = host.profile.aadhaarValue;
            com.norvalia.SessionGlobals.panNo = host.profile.panValue;
            com.norvalia.SessionGlobals.stateId = code;
            com.norvalia.SessionGlobals.pincode = host.profile.pincodeValue;
            com.norvalia.SessionGlobals.city = host.profile.cityValue;
            builder.show();

        } else {
            // Any status other than "0" leaves the session profile values unchanged.
            BasePage.showMessageDialog(CommonIds.error, host.profile, com.norvalia.SessionGlobals.statusMessage);
        }
    }
}
