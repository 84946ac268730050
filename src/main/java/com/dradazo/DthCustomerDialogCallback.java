/*
 * Handles the reply to a DTH customer request. When the shared status code is exactly "0", it
 * shows a success dialog titled with the app name. Otherwise it shows an error dialog. Both
 * dialogs carry the shared status message.
 */
package com.dradazo;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.norvalia.SessionGlobals;

/**
 * Reads the outcome from SessionGlobals.statusCode and SessionGlobals.statusMessage, not from param1.
 */
public final class DthCustomerDialogCallback implements StringCallback {

    public final ActionClickListener2 host;

    public DthCustomerDialogCallback(ActionClickListener2 host) {
        this.host = host;
    }

    @Override
    public final void run(String param1) {
        boolean success = SessionGlobals.statusCode.equals("0");
        // The host's target is cast to DTHActivation_customer, so this callback works only when
        // built for that activity; any other target throws ClassCastException.
        DTHActivation_customer activity = (DTHActivation_customer) host.target;
        if (success) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, StyleResIds.MyAlertDialogTheme);
            alertDialog.setTitle(StringResourceIds.app_name);
            alertDialog.setMessage(SessionGlobals.statusMessage);

            alertDialog.setPositiveButton("OK", new MultiActionDialogListener(this, 6));
            // Not cancelable, so the dialog closes only through its OK button and the listener
            // built with this callback and mode 6.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else {
            BasePage.showMessageDialog(CommonIds.error, activity, SessionGlobals.statusMessage);
        }
    }
}
