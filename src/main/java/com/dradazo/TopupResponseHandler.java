/*
 * Volley callbacks for the top-up dialog's request. On an error, they log to Crashlytics, close
 * the progress dialog and show a message built for code "821". On a reply, the JSON object is cut
 * out of the text and MRRESP's status code and message are read and kept in SessionGlobals. On
 * success, the balance is stored, a toast is shown, the dialog is dismissed, and the top-up
 * request list is reloaded when the dialog belongs to that screen. Any failure while parsing ends
 * in a generic "821" error dialog.
 */
package com.dradazo;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

public final class TopupResponseHandler implements Response.Listener, Response.ErrorListener {
    public final TopupDialog dialog;

    public TopupResponseHandler(TopupDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        TopupDialog topupDialog = this.dialog;

        Crashlytics.logException(error);
        Context ctx = topupDialog.context;
        BasePage.dismissProgress();
        String code = "821";
        String errmsg = BasePage.getErrorMessage(ctx, code, error);
        BasePage.showMessageDialog(CommonIds.error, ctx, errmsg);
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        TopupDialog topupDialog = this.dialog;
        Context context = topupDialog.context;

        Log.d("821", response);
        // This runs before parsing, on the shared request queue, with the tag "TaskCmn_Req".
        AppController.getInstance().getRequestQueue().b("TaskCmn_Req");

        try {
            // The text from the first "{" to the last "}" is kept, so a JSON object wrapped in XML
            // is pulled out. With no "{", i is -1 and substring throws, which lands in the catch
            // below.
            int i = response.indexOf("{");
            int j = response.lastIndexOf("}") + 1;
            response = response.substring(i, j);
            JSONObject object = (new JSONObject(response)).getJSONObject("MRRESP");
            String stcode = object.getString("STCODE");
            String stmsg = object.getString("STMSG");
            // The status is stored before the code is checked, so the globals always hold the
            // latest reply, failed or not.
            com.norvalia.SessionGlobals.statusMessage = stmsg;
            com.norvalia.SessionGlobals.statusCode = stcode;
            BasePage.dismissProgress();
            // Only "0" counts as success. A successful reply without BALANCE throws here and shows
            // the generic error, even though the server accepted the top-up.
            if (stcode.equals("0")) {
                com.norvalia.SessionGlobals.balance = object.getString("BALANCE");
                Toast toast = Toast.makeText(context, stmsg, Toast.LENGTH_LONG);
                toast.show();
                topupDialog.dismiss();
                // The request list on screen is fetched again, so it shows only what is still pending.
                if (context instanceof TopupRequestList) {
                    new TopupRequestList2(context, items -> TopupRequestList.expandListAdapter.refreshData(TopupRequestList2.requestList)).requestTopupList();
                }
            } else {
                BasePage.showMessageDialog(CommonIds.error, context, stmsg);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
            BasePage.dismissProgress();
            // The message starts with "821" followed by two spaces, ahead of the error text from
            // the resources.
            StringBuilder builder = new StringBuilder("821  ");
            String m = com.norvalia.RequestTextHelpers.appendString(context.getResources(), StringResourceIds.error_occured, builder);
            BasePage.showMessageDialog(CommonIds.error, context, m);
        }
    }
}
