/*
 * Handles the two kinds of network reply for the AEPS settlement screen, picked by kind. Kind 0
 * handles the reply to a settlement request: it shows the server message, resets the form and
 * starts a balance refresh. Any other kind fills the settlement bank spinner with a "Select"
 * placeholder followed by the returned accounts. Both kinds cut the JSON out of the wrapped body
 * and read the MRRESP object with its STCODE and STMSG fields. Both write straight into the owning
 * AEPSSettlement's views and fields, and kind 1+ also writes SessionGlobals status values. onError
 * handles both kinds the same way.
 */
package com.dradazo;

import android.util.Log;

import com.norvalia.AdapterLib.SettlementBankSpinnerAdapter;
import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.SpinnerItem;
import com.norvalia.LayoutIds;
import com.androidnetworking.error.ANError;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Network callbacks of AEPSSettlement: kind 0 handles the settlement result,
// other kinds fill the list of settlement bank accounts.
public final class AepsSettlementListener implements com.androidnetworking.interfaces.StringRequestListener {

    /**
     * Picks the reply handler: 0 means settlement result, and every other value, not just 1, means
     * bank list.
     */
    public final int kind;
    /**
     * Screen whose widgets, pos and accn this listener changes directly.
     */
    public final AEPSSettlement settlement;

    public AepsSettlementListener(AEPSSettlement owner, int kind) { this.settlement = owner; this.kind = kind; }

    @Override
    public final void onError(ANError anError) {
        // Both cases log the same details and show the same generic error dialog; only the error
        // code and body logs depend on whether the server answered.
        switch (this.kind) {
            case 0:
                if(anError.getErrorCode() != 0) {
                    // received error from server
                    Log.d("Pranav", "onError errorCode : " + anError.getErrorCode());
                    Log.d("Pranav", "onError errorBody : " + anError.getErrorBody());
                    Log.d("Pranav", "onError errorDetail : " + anError.getErrorDetail());
                } else {
                    // Error code 0 means no server reply, such as a connection or parse failure,
                    // so only the detail is logged.
                    Log.d("Pranav", "onError errorDetail : " + anError.getErrorDetail());
                }
                BasePage.showMessageDialog(  CommonIds.error, settlement,  settlement.getResources().getString(StringResourceIds.common_error));
                break;
            default:
                if(anError.getErrorCode() != 0) {
                    // received error from server
                    Log.d("Pranav", "onError errorCode : " + anError.getErrorCode());
                    Log.d("Pranav", "onError errorBody : " + anError.getErrorBody());
                    Log.d("Pranav", "onError errorDetail : " + anError.getErrorDetail());
                } else {
                    Log.d("Pranav", "onError errorDetail : " + anError.getErrorDetail());
                }
        BasePage.showMessageDialog(  CommonIds.error, settlement,  settlement.getResources().getString(StringResourceIds.common_error));
        break;
        }
    }

    @Override
    public final void onResponse(String response) {
        switch (this.kind) {
            case 0:
                // Only a non-empty body is parsed; for an empty one nothing is shown and the
                // switch falls through to break.
                if (!response.isEmpty()) {
                    try {
                        // Takes the text from the first '{' to the last '}' inclusive, so a reply
                        // like <x>{"MRRESP":{...}}</x> becomes {"MRRESP":{...}}. Without a '{',
                        // indexOf returns -1 and substring throws, which the catch below turns
                        // into the generic error dialog.
                        int index1 = response.indexOf("{");
                        int index2 = response.lastIndexOf("}");
                        response = response.substring(index1, index2 + 1);
                        JSONObject mainObject = new JSONObject(response);
                        JSONObject jsonObject = mainObject.getJSONObject("MRRESP");
                        // STCODE is read as an int here, so a missing or non-numeric value throws
                        // JSONException and reaches the catch.
                        int statusCode = jsonObject.getInt("STCODE");
                        BasePage.dismissProgress();
                        Log.d("Pranav", jsonObject.toString());
                        if (statusCode == 0) {
                            String msg = jsonObject.getString("STMSG");
                            BasePage.showMessageDialog(  CommonIds.success, settlement, msg);
                            // The form goes back to its start state: wallet selected, both amount
                            // fields set to the returned BAL, and spinners and pos on
                            // position 0.
                            settlement.radioButton.setSelected(true);
                            settlement.avamount.setText(jsonObject.getString("BAL"));
                            settlement.samount.setText(jsonObject.getString("BAL"));
                            settlement.spinner.setSelection(0);
                            settlement.spinnerpm.setSelection(0);
                            settlement.pos = 0;
                            settlement.acno.setText("");
                            settlement.remarks.setText("");
                            try {
                                // Asks the server for the new balance after a successful
                                // settlement. Any failure to start the task is only logged, and
                                // the form stays reset.
                                new TransactionRequestTask(settlement, new ResultDispatcher(settlement, 0), "", 0.0, 0, "", "", "FALSE").execute( "GetBalance");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-zero status shows the server's STMSG as an error, and the form
                            // keeps what the user entered.
                            String msg = jsonObject.getString("STMSG");
                            BasePage.showMessageDialog(  CommonIds.error, settlement, msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.showMessageDialog(  CommonIds.error, settlement,  settlement.getResources().getString(StringResourceIds.common_error));
                    }

                }
                    break;
            default:

                try {

                    // Same brace extraction as the settlement branch. Here JSONException and a
                    // missing-brace StringIndexOutOfBoundsException are caught.
                    int index1 = response.indexOf("{");
                    int index2 = response.lastIndexOf("}");
                    response = response.substring(index1, index2 + 1);
                    JSONObject mainObject = new JSONObject(response);

                    Log.d("jsonObject", "" + mainObject);
                    JSONObject jsonObject = mainObject.getJSONObject("MRRESP");
                    // STCODE is kept as a string in the shared SessionGlobals and compared as
                    // text, so "0" counts as success but "00" does not.
                    com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE");
                    // A fresh list is made for each reply, so accounts from an earlier reply never
                    // stay in the spinner.
                    settlement.accn = new ArrayList<>();
                    if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                        settlement.accn = new ArrayList<>();

                        // STMSG can be an array (several accounts), one object (a single account)
                        // or something else, such as a text message. Each shape builds the list
                        // differently.
                        Object obj = jsonObject.get("STMSG");

                        if (obj instanceof JSONArray) {
                            JSONArray mJsonArray = jsonObject.getJSONArray("STMSG");
                            int i = 0;
                            // The do-while runs once before checking the length, so an empty array
                            // makes getJSONObject(0) throw. Then the catch shows the error dialog
                            // and the spinner keeps its old adapter.
                            do {
                                // The placeholder is added before the first account, so two
                                // accounts give the list Select, account 1, account 2, and
                                // position 0 is never a real account.
                                if (i == 0) {// "Select" placeholder at position 0
                                    SpinnerItem spnitem = new SpinnerItem();
                                    spnitem.id = 0;
                                    spnitem.oprName = "Select";
                                    spnitem.oprCode = "";
                                    spnitem.block = "";
                                    spnitem.amount = "";
                                    settlement.accn.add(spnitem);
                                }
                                JSONObject topObj = mJsonArray.getJSONObject(i);
                                SpinnerItem spnitem = new SpinnerItem();
                                // Field mapping that the spinner adapter reads: oprName is the
                                // bank name, oprCode the account holder name, block the account
                                // number, and amount the IFSC code.
                                spnitem.id = topObj.getInt("AccountID");
                                spnitem.oprName = topObj.getString("BankName");
                                spnitem.oprCode = topObj.getString("AccountName");
                                spnitem.block = topObj.getString("AccountNo");
                                spnitem.amount = topObj.getString("IFSCCode");
                                settlement.accn.add(spnitem);
                                i++;
                            } while (i < mJsonArray.length());
                        } else if (obj instanceof JSONObject) {
                            SpinnerItem spnitem = new SpinnerItem();
                            spnitem.id = 0;
                            spnitem.oprName = "Select";
                            spnitem.oprCode = "";
                            spnitem.block = "";
                            spnitem.amount = "";
                            settlement.accn.add(spnitem);
                            JSONObject mJsonObj = jsonObject.getJSONObject("STMSG");
                            spnitem = new SpinnerItem();
                            spnitem.id = mJsonObj.getInt("AccountID");
                            spnitem.oprName = mJsonObj.getString("BankName");
                            spnitem.oprCode = mJsonObj.getString("AccountName");
                            spnitem.block = mJsonObj.getString("AccountNo");
                            spnitem.amount = mJsonObj.getString("IFSCCode");
                            settlement.accn.add(spnitem);

                        } else {
                            SpinnerItem spnitem = new SpinnerItem();
                            spnitem.id = 0;
                            spnitem.oprName = "Select";
                            spnitem.oprCode = "";
                            spnitem.block = "";
                            spnitem.amount = "";
                            settlement.accn.add(spnitem);
                            // With no account data, the spinner gets only the placeholder, and the
                            // text is kept in SessionGlobals.statusMessage without being shown.
                            com.norvalia.SessionGlobals.statusMessage = jsonObject.getString("STMSG");

                        }
                        if (settlement.accn != null) {
                            SettlementBankSpinnerAdapter objAdapter = new SettlementBankSpinnerAdapter(settlement, LayoutIds.listview_raw, settlement.accn);
                            settlement.spinner.setAdapter(objAdapter);
                        }
                        BasePage.dismissProgress();
                    } else {
                        // A non-zero status also leaves only the placeholder. The server message
                        // is stored for later use, and no dialog is shown.
                        SpinnerItem spnitem = new SpinnerItem();
                        spnitem.id = 0;
                        spnitem.oprName = "Select";
                        spnitem.oprCode = "";
                        spnitem.block = "";
                        spnitem.amount = "";
                        settlement.accn.add(spnitem);
                        SettlementBankSpinnerAdapter objAdapter = new SettlementBankSpinnerAdapter(settlement, LayoutIds.listview_raw, settlement.accn);
                        settlement.spinner.setAdapter(objAdapter);
                        com.norvalia.SessionGlobals.statusMessage = jsonObject.getString("STMSG");
                        BasePage.dismissProgress();
                    }
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    BasePage.dismissProgress();
                    e.printStackTrace();

                    BasePage.showMessageDialog(  CommonIds.error, settlement, "AEPSSettle ment  Sorry for the inconvenience. \n Please Try Later");

                }

        }
    }
}
