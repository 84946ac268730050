/*
 * Receives the reply to one network request started from DMRCMNBMTSend and writes the outcome back
 * into that activity. callKind 0 handles an OTP request for the row at position, and any other
 * value handles the transfer of that row. Both paths close the shared progress dialog, parse the
 * MRRESP object out of the body and branch on STCODE, with 0 meaning success. Results go straight
 * into the activity's fields and into SessionGlobals, and beneficiaryListAdapter is refreshed only
 * when it exists. Every failure (network error, empty body, parse error or non-zero STCODE) ends
 * in an error dialog.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.util.Log;
import android.widget.Button;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.SplitItem;
import com.solritra.dmrcmnmoneytransfer.adapter.BeneficiaryAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles the per-row OTP request (callKind 0) and the split transfer (any other callKind)
 * started from DMRCMNBMTSend.
 */
public final class DMRCMNBMTSendListener implements StringRequestListener {

    public final int callKind;
    public final DMRCMNBMTSend sendActivity;
    /**
     * Index into sendActivity.pendingItems of the row this request belongs to. It is fixed per
     * listener, so each request needs its own instance.
     */
    public final int position;

    public DMRCMNBMTSendListener(DMRCMNBMTSend activity, int lineid, int calltype) {
        this.callKind = calltype;
        this.sendActivity = activity;
        this.position = lineid;
    }

    @Override
    public void onError(ANError anError) {
        switch (callKind) {
            case 0: // OTP request
                if (anError.getErrorCode() != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, sendActivity.logTag);
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, sendActivity.logTag);
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, sendActivity.logTag);
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, sendActivity.logTag);
                }
                BasePage.dismissProgress();
                DMRCMNBasePage.showErrorDialog(sendActivity,sendActivity.getResources().getString(StringResourceIds.common_error));
                break;
            default: // transfer
                // A failed transfer resets amountText to "0", the same value used when the server
                // rejects a transfer, so a batch number from an earlier transfer does not stay in
                // amountText after a failure.
                sendActivity.amountText = "0";
                if (anError.getErrorCode() != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, sendActivity.logTag);
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, sendActivity.logTag);
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, sendActivity.logTag);
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, sendActivity.logTag);
                }
                BasePage.dismissProgress();
                DMRCMNBasePage.showErrorDialog(sendActivity,sendActivity.getResources().getString(StringResourceIds.common_error));
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        switch (callKind) {
            case 0: // OTP request
                // An empty reply closes the progress dialog and shows the common error.
                if (!response.isEmpty()) {
                    try {
                        // Keeps only the text from the first '{' to the last '}', dropping
                        // anything around the JSON. For example, in "ok{"MRRESP":{...}}\n" start
                        // is 2 and end is the final brace, giving the bare object. A body with no
                        // '{' makes indexOf return -1, substring throws, and the catch shows the
                        // common error.
                        int start = response.indexOf("{");
                        int end = response.lastIndexOf("}");
                        String jsonstring = response.substring(start, end + 1);
                        JSONObject jsonObject = new JSONObject(jsonstring);
                        Log.d(sendActivity.logTag, "" + jsonObject);
                        JSONObject obj = jsonObject.getJSONObject("MRRESP");
                        // getJSONObject, getInt and getString throw when MRRESP, STCODE or a later
                        // key is missing, which sends control to the catch and the common error
                        // dialog.
                        int stcode = obj.getInt("STCODE");
                        // The progress dialog is closed once STCODE has been read and before
                        // either outcome is handled. An exception thrown before this point relies
                        // on the catch to close it.
                        BasePage.dismissProgress();
                        if (stcode == 0) {
                            // OTP sent
                            sendActivity.lastMessage = obj.getString("STMSG");
                            // Both STMSG and OTPREF are stored before the adapter check, so they
                            // are kept even when beneficiaryListAdapter is null.
                            sendActivity.otpReference = obj.getString("OTPREF");
                            if (sendActivity.beneficiaryListAdapter != null) {
                                ((SplitItem) sendActivity.pendingItems.get(position)).otpSent = true;
                                ((SplitItem) sendActivity.pendingItems.get(position)).otpMessage = sendActivity.lastMessage;
                                BeneficiaryAdapter adapter = sendActivity.beneficiaryListAdapter;
                                ArrayList list = sendActivity.pendingItems;
                                // Moves the adapter's selection to the row whose OTP was just sent
                                // and hands it the same pendingItems list. notifyDataSetChanged
                                // then redraws every row.
                                adapter.selectedPosition = position;
                                adapter.items = list;
                                if (position == list.size())
                                    ((Button) adapter.sessionInfo.d).setText("Done");
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            DMRCMNBasePage.showErrorDialog(sendActivity,obj.getString("STMSG"));
                            // Clears lastMessage so a message from an earlier successful OTP
                            // request does not remain after a rejected one.
                            sendActivity.lastMessage = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.dismissProgress();
                        DMRCMNBasePage.showErrorDialog(sendActivity,sendActivity.getResources().getString(StringResourceIds.common_error));
                    }
                } else {
                    BasePage.dismissProgress();
                    DMRCMNBasePage.showErrorDialog(sendActivity,sendActivity.getResources().getString(StringResourceIds.common_error));
                }
                break;
            default: // transfer
                if (!response.isEmpty()) {
                    try {
                        int start = response.indexOf("{");
                        int end = response.lastIndexOf("}");
                        String jsonstring = response.substring(start, end + 1);
                        JSONObject jsonObject = new JSONObject(jsonstring);
                        JSONObject obj = jsonObject.getJSONObject("MRRESP");
                        int stcode = obj.getInt("STCODE");
                        BasePage.dismissProgress();
                        if (stcode == 0) {
                            //Transfer Successfull
                            sendActivity.amountText = obj.getString("BATCHNO");
                            com.norvalia.SessionGlobals.balance = obj.getString("BALANCE");
                            com.norvalia.SessionGlobals.discount = obj.getString("DISCOUNT");
                            com.norvalia.SessionGlobals.outstanding = obj.getString("OS");
                            if (sendActivity.beneficiaryListAdapter != null) {
                                // selectedIndex counts completed transfers and becomes the
                                // adapter's selected row. With three split rows and selectedIndex
                                // 2, this transfer makes it 3, which equals the list size, so the
                                // button text becomes "Done".
                                sendActivity.selectedIndex++;
                                ((SplitItem) sendActivity.pendingItems.get(position)).transferred = true;
                                ((SplitItem) sendActivity.pendingItems.get(position)).transferMessage = obj.getString("STMSG");
                                BeneficiaryAdapter adapter = sendActivity.beneficiaryListAdapter;
                                int count = sendActivity.selectedIndex;
                                ArrayList list = sendActivity.pendingItems;
                                adapter.selectedPosition = count;
                                adapter.items = list;
                                if (count == list.size())
                                    ((Button) adapter.sessionInfo.d).setText("Done");
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            sendActivity.amountText = "0";
                            DMRCMNBasePage.showErrorDialog(sendActivity,obj.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.dismissProgress();
                        DMRCMNBasePage.showErrorDialog(sendActivity,sendActivity.getResources().getString(StringResourceIds.common_error));
                    }
                } else {
                    BasePage.dismissProgress();
                    DMRCMNBasePage.showErrorDialog(sendActivity,sendActivity.getResources().getString(StringResourceIds.common_error));
                }
                break;
        }
    }
}
