/*
 * Handles network replies for the PGSettlement screen, with the mode given at construction
 * selecting which request it serves. Mode 0 handles a settlement confirmation: on status 0 it
 * shows the server message, stores the new balance in SessionGlobals, resets the form and starts a
 * GetBalance task; on any other status it shows the server message as an error. Any other mode
 * reads a bank list, rebuilds settlement.bankList from MRRESP.STMSG and sets it as the bank
 * spinner's adapter. Network-library errors in either mode are logged under the "Morgan" tag and
 * answered with the common_error string.
 */
package com.dradazo;

import android.util.Log;

import com.norvalia.AdapterLib.BankListAdapter;
import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.SettlementBank;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PgSettlementConfirmListener implements StringRequestListener {
    public final int mode;
    public final PGSettlement settlement;

    public PgSettlementConfirmListener(PGSettlement settlement, int mode) {
        this.mode = mode;
        this.settlement = settlement;
    }

    @Override
    public final void onError(ANError anError) {
        switch (mode) {
            case 0:
                // A nonzero error code gets its code and body logged before the detail; with zero
                // only the detail is logged. The nesting feeds logErrorCodeAndStart's result into
                // logErrorBodyAndStart, and that result into logErrorDetail.
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logErrorDetail(anError,
                            com.norvalia.RequestTextHelpers.logErrorBodyAndStart(anError,
                            com.norvalia.RequestTextHelpers.logErrorCodeAndStart(anError, new StringBuilder("onError errorCode : "), "Morgan",
                            "onError errorBody : "), "Morgan", "onError errorDetail : "), "Morgan");
                } else {
                    com.norvalia.RequestTextHelpers.logErrorDetail(anError, new StringBuilder("onError errorDetail : "), "Morgan");
                }

                // The dialog shows the generic common_error text, not the logged error detail.
                String errorMessageConfirm = settlement.getResources().getString(com.example.commonutils.R.string.common_error);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, settlement, errorMessageConfirm);

                return;

            default:
                // Common logging
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logErrorDetail(anError,
                            com.norvalia.RequestTextHelpers.logErrorBodyAndStart(anError,
                            com.norvalia.RequestTextHelpers.logErrorCodeAndStart(anError, new StringBuilder("onError errorCode : "), "Morgan",
                            "onError errorBody : "), "Morgan", "onError errorDetail : "), "Morgan");
                } else {
                    com.norvalia.RequestTextHelpers.logErrorDetail(anError, new StringBuilder("onError errorDetail : "), "Morgan");
                }

                String errorMessageEmpty = settlement.getResources().getString(com.example.commonutils.R.string.common_error);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, settlement, errorMessageEmpty);

        }
    }


    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0:
                // An empty response closes the progress dialog and shows the generic
                // common_error message.
                if (!response.isEmpty()) {

                    try {
                        // Only the text from the first "{" to the last "}" is parsed; a reply
                        // without braces makes substring throw and ends in the catch below with
                        // the common_error dialog.
                        JSONObject jsonObject = new JSONObject(
                                response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        JSONObject object = jsonObject.getJSONObject("MRRESP");
                        int stcode = object.getInt("STCODE");
                        // Dismissed once STCODE has been read, before either branch, so both
                        // success and server-error messages appear without the progress dialog.
                        BasePage.dismissProgress();

                        Log.d("Morgan", object.toString());

                        if (stcode == 0) {

                            String message = object.getString("STMSG");
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.success, settlement, message);

                            // After a successful settlement the form is reset: wallet option
                            // selected, both spinners back to their first entry, lastIndex 0, and
                            // account and remarks cleared.
                            settlement.walletRadio.setSelected(true);
                            com.norvalia.SessionGlobals.balance = object.getString("BAL");
                            // BAL is shown from after its first "|": "A|1500.00" shows "1500.00".
                            // With no "|", indexOf returns -1 and the whole string is shown.
                            settlement.avAmountInput.setText(com.norvalia.SessionGlobals.balance.substring(com.norvalia.SessionGlobals.balance.indexOf("|") + 1));
                            // The shown balance is disabled so it cannot be edited.
                            settlement.avAmountInput.setEnabled(false);

                            settlement.bankOptionSpinner.setSelection(0);
                            settlement.paymentModeSpinner.setSelection(0);
                            settlement.lastIndex = 0;
                            settlement.accountNoInput.setText("");
                            settlement.remarksInput.setText("");

                            try {
                                // A GetBalance task follows, with its result passed to
                                // ResultDispatcher code 9; if it fails to start, the error is only
                                // printed, since the settlement has already been reported.
                                new TransactionRequestTask(settlement, new ResultDispatcher(settlement, 9), "", 0.0, 0, "", "", "FALSE")
                                        .execute("GetBalance");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // A nonzero status shows the server's STMSG as an error and leaves the
                            // form as the user entered it.
                            String message = object.getString("STMSG");
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, settlement, message);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        String errorMessageConfirm = settlement.getResources().getString(com.example.commonutils.R.string.common_error);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, settlement, errorMessageConfirm);

                    }
                } else {
                    String errorMessageEmpty = settlement.getResources().getString(com.example.commonutils.R.string.common_error);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, settlement, errorMessageEmpty);
                }
                return;

            default:
                // Response parsing
                try {
                    JSONObject jsonObject2 = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    Log.d("jsonObject", "" + jsonObject2);

                    JSONObject objmr = jsonObject2.getJSONObject("MRRESP");
                    // Stored as a string in the shared SessionGlobals and compared with "0" below,
                    // so a code such as "00" counts as a failure.
                    com.norvalia.SessionGlobals.statusCode = objmr.getString("STCODE");

                    // A new list replaces the old one before parsing, so entries from earlier
                    // replies never accumulate.
                    settlement.bankList = new ArrayList<>();

                    if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                        settlement.bankList = new ArrayList<>();
                        Object isMessageArray = objmr.get("STMSG");

                        // STMSG may be an array of banks, a single bank object, or a plain message
                        // string.
                        if (isMessageArray instanceof JSONArray) {
                            JSONArray jsonArray = objmr.getJSONArray("STMSG");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectInner = jsonArray.getJSONObject(i);
                                SettlementBank records = new SettlementBank();
                                // BANKID must be numeric and BANKNAME and ACNO present; otherwise
                                // JSONException ends parsing, bankList keeps only the banks read
                                // so far, and the spinner keeps its previous adapter.
                                records.bankId = jsonObjectInner.getInt("BANKID");
                                records.bankName = jsonObjectInner.getString("BANKNAME");
                                // Only id, name and account number come from the reply; limit and
                                // enteredAmt start empty.
                                records.limit = "";
                                records.accountNo = jsonObjectInner.getString("ACNO");
                                records.enteredAmt = "";

                                jsonObjectInner.has("UPIID");

                                settlement.bankList.add(records);
                            }
                        } else if (isMessageArray instanceof JSONObject) {
                            SettlementBank records = new SettlementBank();
                            JSONObject jsonObjectInner = objmr.getJSONObject("STMSG");
                            records.bankId = jsonObjectInner.getInt("BANKID");
                            records.bankName = jsonObjectInner.getString("BANKNAME");
                            records.limit = "";
                            records.accountNo = jsonObjectInner.getString("ACNO");
                            records.enteredAmt = "";

                            jsonObjectInner.has("UPIID");

                            settlement.bankList.add(records);
                        } else {
                            // A plain message under status "0" yields a single "Select" entry with
                            // id 0, so the spinner still has one row; the message goes to
                            // SessionGlobals.statusMessage.
                            SettlementBank records = new SettlementBank();
                            records.bankId = 0;
                            records.bankName = "Select";
                            records.limit = "";
                            records.accountNo = "";
                            records.enteredAmt = "";
                            settlement.bankList.add(records);
                            com.norvalia.SessionGlobals.statusMessage = objmr.getString("STMSG");
                        }

                        if (settlement.bankList != null) {
                            BankListAdapter adapter = new BankListAdapter(settlement, com.norvalia.R.layout.listview_raw, settlement.bankList);
                            settlement.bankOptionSpinner.setAdapter(adapter);
                        }
                        BasePage.dismissProgress();

                    } else {
                        // A nonzero status also resets the spinner to the single "Select" entry
                        // instead of leaving a previous bank list on screen.
                        SettlementBank recordss = new SettlementBank();
                        recordss.bankId = 0;
                        recordss.bankName = "Select";
                        recordss.limit = "";
                        recordss.accountNo = "";
                        recordss.enteredAmt = "";
                        settlement.bankList.add(recordss);

                        BankListAdapter adapter = new BankListAdapter(settlement, com.norvalia.R.layout.listview_raw, settlement.bankList);
                        settlement.bankOptionSpinner.setAdapter(adapter);
                        com.norvalia.SessionGlobals.statusMessage = objmr.getString("STMSG");
                        BasePage.dismissProgress();
                    }
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    // A JSON parse failure, or a reply without braces, closes the dialog and shows
                    // a fixed apology. The spinner keeps its previous adapter.
                    BasePage.dismissProgress();
                    e.printStackTrace();
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, settlement, "AEPSSettlement  Sorry for the inconvenience. \n Please Try Later");
                }
        }
    }
}
