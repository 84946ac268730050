/*
 * Shows the outcome of a complaint registration on the ComplaintRegister screen that owns the
 * FormClickListener. It ignores the result string and reads the session-wide status code and
 * message. On success it shows a themed dialog whose OK button goes to MultiActionDialogListener
 * type 4; on any other code it shows a generic error dialog.
 */
package com.dradazo;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;

public final class ComplaintResultCallback implements StringCallback
{

    public final FormClickListener callback;

    public ComplaintResultCallback(FormClickListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void run(String result)
    {
        // callback.owner must be a ComplaintRegister, or this cast throws.
        ComplaintRegister owner = (ComplaintRegister) callback.owner;
        // Only status code "0" counts as success, and any other value, including an empty one,
        // takes the error dialog.
        if (com.norvalia.SessionGlobals.statusCode.equals("0"))
        {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(owner, StyleResIds.MyAlertDialogTheme);
            builder1.setTitle(StringResourceIds.app_name);
            builder1.setMessage(com.norvalia.SessionGlobals.statusMessage);
            builder1.setPositiveButton("OK", new MultiActionDialogListener(this,4));
            builder1.show();
        }
        else
            BasePage.showMessageDialog(CommonIds.error,owner,com.norvalia.SessionGlobals.statusMessage);
    }
}
