/*
 * Handles the server reply to an enquiry sent through EnquiryClickListener. It cuts the JSON out
 * of the reply, reads MRRESP, stores STMSG and STCODE in SessionGlobals, and shows a thank-you
 * dialog for code "0" or the server message otherwise. Any failure while parsing ends in a generic
 * error dialog.
 */
package com.dradazo;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;

import org.json.JSONObject;

public final class EnquiryResponseListener implements Response.Listener {
    public final EnquiryClickListener owner;

    public EnquiryResponseListener(EnquiryClickListener enquiryClickListener) {
        this.owner = enquiryClickListener;
    }
    @Override
    public final void onResponse(Object obj) {
        final String str = (String) obj;
        final Enquiry enquiry = this.owner.enquiry;
        Log.d("Enquiry", str);
        // Once a reply arrives, any request still queued under the Enquiry_Req tag is cancelled.
        AppController.getInstance().getRequestQueue().cancelAll("Enquiry_Req");
        try {
            // Keeps only the text from the first { to the last }, dropping any wrapper around the
            // JSON; with no { indexOf gives -1, substring throws, and the catch shows the generic
            // message.
            JSONObject object = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
            Log.d("jsonObject", "" + object);
            JSONObject jsonObject = object.getJSONObject("MRRESP");
            com.norvalia.SessionGlobals.statusMessage = jsonObject.getString("STMSG");
            com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE");
            // STCODE is compared as a string, so only the exact text 0 counts as success.
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                BasePage.dismissProgress();
                AlertDialog.Builder builder = new AlertDialog.Builder(enquiry, StyleResIds.MyAlertDialogTheme);
                builder.setTitle(StringResourceIds.app_name);
                builder.setMessage("Thank you. \n We will get back to you soon");
                // The OK button's action comes from MultiActionDialogListener with mode 9.
                builder.setPositiveButton("OK", new MultiActionDialogListener(this, 9));
                builder.show();
            } else {
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, enquiry, com.norvalia.SessionGlobals.statusMessage);
            }
        } catch (Exception e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.showMessageDialog(CommonIds.error, enquiry, "Enquiry" + "  Sorry for the inconvenience. \n Please Try Later");
        }
    }
}
