/*
 * Receives the Volley reply to the ledger request for the MyLedger screen and turns it into either
 * the ledger report screen or an error dialog. onErrorResponse maps the Volley error type to a
 * message built from string resources. onResponse cuts the JSON object out of the raw reply, reads
 * MRRESP and stores its status code in SessionGlobals. On status "0" it fills the static
 * MyLedger.ledgerList and then starts MyLedgerReport for a result. The ledger entries and status
 * text are handed on through static fields rather than the Intent.
 */
package com.dradazo;

import android.content.Intent;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.LedgerItem;
import com.example.commonutils.R;

import java.util.ArrayList;

import org.json.JSONException;

public final class MyLedgerResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {

    /**
     * The MyLedger activity used as the dialog context and as the launcher of the report screen.
     */
    public final MyLedger ledger;

    public MyLedgerResponseListener(MyLedger ledger) {
        this.ledger = ledger;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("MyLedger", "Error: " + error.getMessage());
        // Every error path dismisses the progress dialog before choosing its message.
        BasePage.dismissProgress();
        // The checks run from the most specific type. In Volley, NoConnectionError extends
        // NetworkError, so the NetworkError branch must stay below it or it would take the
        // no-connection case.
        if (error instanceof com.android.volley.TimeoutError) {
            // The message is "MyLedger  " plus the reason string and a space, with the tryAgain
            // text appended by appendString. The no-connection case appends checkinternet with no
            // reason text.
            BasePage.showMessageDialog(R.drawable.error, ledger, com.norvalia.RequestTextHelpers.appendString(ledger.getResources(), R.string.tryAgain, new StringBuilder("MyLedger  ").append(ledger.getResources().getString(R.string.timeout)).append(" ")));
        } else if (error instanceof com.android.volley.NoConnectionError) {
            BasePage.showMessageDialog(R.drawable.error, ledger, com.norvalia.RequestTextHelpers.appendString(ledger.getResources(), R.string.checkinternet, new StringBuilder("MyLedger  ")));
        } else if (error instanceof com.android.volley.AuthFailureError) {
            BasePage.showMessageDialog(R.drawable.error, ledger, com.norvalia.RequestTextHelpers.appendString(ledger.getResources(), R.string.tryAgain, new StringBuilder("MyLedger  ").append(ledger.getResources().getString(R.string.networkAuth)).append(" ")));
        } else if (error instanceof com.android.volley.ServerError) {
            BasePage.showMessageDialog(R.drawable.error, ledger, com.norvalia.RequestTextHelpers.appendString(ledger.getResources(), R.string.tryAgain, new StringBuilder("MyLedger  ").append(ledger.getResources().getString(R.string.serverError)).append(" ")));
        } else if (error instanceof com.android.volley.NetworkError) {
            BasePage.showMessageDialog(R.drawable.error, ledger, com.norvalia.RequestTextHelpers.appendString(ledger.getResources(), R.string.tryAgain, new StringBuilder("MyLedger  ").append(ledger.getResources().getString(R.string.networkError)).append(" ")));
        } else {
            // Any other VolleyError, such as ParseError, gets the generic error_occured reason.
            BasePage.showMessageDialog(R.drawable.error, ledger, com.norvalia.RequestTextHelpers.appendString(ledger.getResources(), R.string.tryAgain, new StringBuilder("MyLedger  ").append(ledger.getResources().getString(R.string.error_occured)).append(" ")));
        }
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        MyLedger ledger = this.ledger;
        android.util.Log.d("MyLedger", responseString);
        AppController.getInstance().getRequestQueue().b("MyLedger_Req");
        try {
            // Keeps the span from the first "{" to the last "}", so a reply like
            // <string>{"MRRESP":{...}}</string> becomes {"MRRESP":{...}}. With no "{", indexOf
            // gives -1, substring throws, and the generic catch below handles it.
            String xmlData = responseString.substring(responseString.indexOf("{"), responseString.lastIndexOf("}") + 1);
            org.json.JSONObject jsonObject = new org.json.JSONObject(xmlData);
            android.util.Log.d("jsonObject", "" + jsonObject);
            org.json.JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
            com.norvalia.SessionGlobals.statusCode = mrResp.getString("STCODE");
            // Only STCODE "0" counts as success. Any other code shows STMSG in an error dialog.
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                // A fresh list replaces the previous one on each successful reply, so entries
                // never pile up across requests.
                MyLedger.ledgerList = new ArrayList<>();
                // STMSG holds either a list of entries or a single entry
                Object stmsgObj = mrResp.get("STMSG");
                // Both shapes read the same five keys. A missing key makes getString throw
                // JSONException, which skips the report screen and shows the apology dialog.
                if (stmsgObj instanceof org.json.JSONArray) {
                    org.json.JSONArray stmsgArray = mrResp.getJSONArray("STMSG");
                    for (int i = 0; i < stmsgArray.length(); i++) {
                        org.json.JSONObject innerObj = stmsgArray.getJSONObject(i);
                        LedgerItem curBean = new LedgerItem();
                        curBean.trndate = innerObj.getString("TRNDATE");
                        curBean.particulars = innerObj.getString("PARTICULARS");
                        curBean.credit = innerObj.getString("CRAMT");
                        curBean.debit = innerObj.getString("DRAMT");
                        curBean.balance = innerObj.getString("BALANCE");
                        MyLedger.ledgerList.add(curBean);
                    }
                } else if (stmsgObj instanceof org.json.JSONObject) {
                    org.json.JSONObject innerObj = mrResp.getJSONObject("STMSG");
                    LedgerItem curBean = new LedgerItem();
                    curBean.trndate = innerObj.getString("TRNDATE");
                    curBean.particulars = innerObj.getString("PARTICULARS");
                    curBean.credit = innerObj.getString("CRAMT");
                    curBean.debit = innerObj.getString("DRAMT");
                    curBean.balance = innerObj.getString("BALANCE");
                    MyLedger.ledgerList.add(curBean);
                } else {
                    // A plain-text STMSG is kept as the status message and the list stays empty.
                    // The report screen still opens.
                    com.norvalia.SessionGlobals.statusMessage = mrResp.getString("STMSG");
                }
                BasePage.dismissProgress();
                Intent returnInt = new Intent(ledger, MyLedgerReport.class);
                // Request code 23 identifies this launch when MyLedger receives the result.
                ledger.startActivityForResult(returnInt, 23);
                ledger.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            } else {
                com.norvalia.SessionGlobals.statusMessage = mrResp.getString("STMSG");
                String statusMsg = com.norvalia.SessionGlobals.statusMessage;
                BasePage.showMessageDialog(R.drawable.error, ledger, statusMsg);
            }
            // Runs after both the success branch and the status-error branch, but not when parsing
            // throws.
            BaseActivity.selectedWallet = 1;
        } catch (JSONException e) {
            // JSON failures and any other exception end the same way: the progress dialog is
            // dismissed and a fixed apology is shown.
            BasePage.dismissProgress();
            e.printStackTrace();
            BasePage.showMessageDialog(R.drawable.error, ledger, "MyLedger  Sorry for the inconvenience. \n Please Try Later");
        } catch (Exception e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            BasePage.showMessageDialog(R.drawable.error, ledger, "MyLedger  Sorry for the inconvenience. \n Please Try Later");
        }
    }
}
