/*
 * Parses a string reply for the DiscountMatrix screen, fills the activity's pendingList with one
 * TextTriple per record, and sets a list adapter chosen by the type code given at construction.
 * The reply's MRRESP object carries STCODE, copied into the shared SessionGlobals.statusCode, and
 * STMSG, which may be an array of records, a single record or a plain message. A zero status fills
 * the list and sets an adapter. Any other status stores the message in
 * SessionGlobals.statusMessage and marks the activity's result as cancelled. Each path dismisses
 * the progress dialog, and parse failures also show an error dialog and go to Crashlytics.
 */
package com.dradazo;

import android.app.Activity;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.dradazo.adapter.DiscountAdapter;
import com.dradazo.adapter.DiscountAePSAdapter;
import com.dradazo.adapter.DiscountMTAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DiscountMatrixResponseListener implements Response.Listener {
    public final DiscountMatrix activity;
    public final String type;

    public DiscountMatrixResponseListener(DiscountMatrix activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        String viewType = this.type;
        DiscountMatrix activity = this.activity;
        Log.d("DiscountMatrix", responseStr);
        // Drops any other request still queued under the "DiscountMatrix_Req" tag once this reply
        // has arrived.
        AppController.getInstance().getRequestQueue().cancelAll("DiscountMatrix_Req");
        try {
            // Keeps only the text from the first "{" to the last "}", so anything around the JSON
            // is ignored; a reply with no "{" makes substring throw, which the generic catch below
            // handles.
            JSONObject jsonObject = new JSONObject(responseStr.substring(responseStr.indexOf("{"),
                    responseStr.lastIndexOf("}") + 1));
            Log.d("jsonObject", "" + jsonObject);

            JSONObject objmr = jsonObject.getJSONObject("MRRESP");
            com.norvalia.SessionGlobals.statusCode = objmr.getString("STCODE");

            // Cleared before the status check, so a non-zero reply leaves the list empty; only the
            // status "0" path gives the list view a new adapter.
            activity.pendingList.clear();

            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {

                // The type of STMSG decides how it is read: an array of records, a single record
                // object, or a plain string message.
                Object isMessageArray = objmr.get("STMSG");

                if (isMessageArray instanceof JSONArray) {

                    JSONArray jsonArray = objmr.getJSONArray("STMSG");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectInner = jsonArray.getJSONObject(i);
                        // SN, DP and DT fill label, value and hint; a record missing any of them
                        // throws JSONException, and records before it stay in the list.
                        TextTriple records = new TextTriple();
                        records.label = jsonObjectInner.getString("SN");
                        records.value = jsonObjectInner.getString("DP");
                        records.hint = jsonObjectInner.getString("DT");
                        activity.pendingList.add(records);
                    }
                } else if (isMessageArray instanceof JSONObject) {

                    JSONObject jsonObjectInner = objmr.getJSONObject("STMSG");
                    TextTriple records = new TextTriple();
                    records.label = jsonObjectInner.getString("SN");
                    records.value = jsonObjectInner.getString("DP");
                    records.hint = jsonObjectInner.getString("DT");
                    activity.pendingList.add(records);

                } else {
                    // A string STMSG with status "0" means no records: the message is stored, the
                    // list stays empty, and an adapter is still set below.
                    com.norvalia.SessionGlobals.statusMessage = objmr.getString("STMSG");
                }
                // Type "1" and "2" pick the MT and AePS row layouts; any other value uses the
                // default adapter, the only one given an item click listener.
                if (viewType.equals("1")) {
                    DiscountMTAdapter adapter = new DiscountMTAdapter(activity, R.layout.discount_matrix_mt_row, activity.pendingList);
                    activity.listView.setAdapter(adapter);

                } else if (viewType.equals("2")) {
                    DiscountAePSAdapter adapter = new DiscountAePSAdapter(activity, R.layout.discount_matrix_aeps_row, activity.pendingList);
                    activity.listView.setAdapter(adapter);
                } else {
                    DiscountAdapter adapter = new DiscountAdapter(activity, R.layout.discount_matrix_row, activity.pendingList);
                    adapter.setOnDiscItemClickListener(new DiscountMenuClickListener(this));
                    activity.listView.setAdapter(adapter);
                }
                BasePage.dismissProgress();
            } else {
                com.norvalia.SessionGlobals.statusMessage = objmr.getString("STMSG");
                BasePage.dismissProgress();
                // The status message is not shown here; it is left in SessionGlobals.statusMessage
                // and the result is set to cancelled.
                activity.setResult(Activity.RESULT_CANCELED);
            }
        } catch (JSONException e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, "DiscountMatrix  Sorry for the inconvenience. \n Please Try Later");
            Crashlytics.logException(e);

        } catch (Exception e) {
            // Catches the remaining failures, such as the StringIndexOutOfBoundsException from a
            // reply without braces, with the same dialog as a JSON error.
            BasePage.dismissProgress();
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, "DiscountMatrix  Sorry for the inconvenience. \n Please Try Later");
        }
    }
}
