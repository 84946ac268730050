/*
 * Adapts several callback interfaces to many screens, with the int callbackType choosing which
 * screen or click listener target is cast to in each method. onResponse trims a reply body to its
 * outermost braces, reads the MRRESP object and branches on STCODE, where 0 is success and STMSG
 * holds either the message or the payload. onError mirrors most response cases: it dismisses the
 * shared progress dialog from BasePage and usually shows an error dialog. dispatchAction and
 * run(ArrayList) take no reply text and read the static SessionGlobals.statusCode and
 * statusMessage instead, while onDrawerChanged writes a picked date into a screen. A callbackType
 * that does not match the runtime type of target fails with ClassCastException at the cast in
 * whichever method is called.
 */
package com.dradazo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.awesomedialoglibrary.InfoDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawerListener;
import com.dradazo.adapter.AdapterTrnReport;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes network responses, errors, list results and date picks to the screen selected by callbackType.
 */
public final class ApiCallbackHandler implements StringRequestListener, com.norvalia.InterfaceLib.ListCallback, DrawerListener, com.norvalia.InterfaceLib.OnReportLoadedListener {
    /**
     * Chooses the branch in every method. The cases used are 0, 1, 2, 4, 5, 10, 13 and 15 for
     * onResponse and onError, 3, 6, 7 and 11 for dispatchAction, and 8 and 14 for run. Any other
     * value falls to default, and each method's default casts target to a different type, so one
     * instance only works with the methods whose branch matches its target.
     */
    public final int callbackType;
    /**
     * Held as Object and cast per branch. In some cases it is the activity itself, and in others a
     * click listener whose field holds the activity or Context.
     */
    public final Object target;

    /**
     * Stores both values as given, with no check that target suits callbackType; a mismatch only
     * shows up as a cast failure when a callback fires.
     */
    public ApiCallbackHandler(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    /**
     * Takes no arguments and decides success from SessionGlobals.statusCode, so it must run after
     * that static value has been set for the current request; "0" is success and any other value,
     * or null, takes the error path.
     */
    public void dispatchAction() {
        switch (callbackType) {
            case 3: {
                ReportActivity activity = (ReportActivity) target;
                // Case 3 builds the report list in place rather than opening a new screen. The
                // rows come from the static AsyncServiceTask.transactionList, not from a
                // parameter.
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    // The RecyclerView is looked up again on each call and stored in the
                    // activity's reportList field, which the next lines configure.
                    activity.reportList = activity.findViewById(ViewIds.TrnReport);
                    AdapterTrnReport adapterTrnReport = new AdapterTrnReport(activity, com.norvalia.AsyncLib.AsyncServiceTask.transactionList, LayoutIds.trnreport_custom_row);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity.reportList.getContext());
                    activity.reportList.setLayoutManager(layoutManager);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    com.norvalia.FieldHelpers.useDefaultAnimator(activity.reportList);
                    activity.reportList.setAdapter(adapterTrnReport);
                } else {
                    // On failure case 3 shows the fixed trnnotfound resource text instead of the
                    // server's statusMessage, unlike cases 6, 7 and 11.
                    String string = activity.getResources().getString(com.example.commonutils.StringResourceIds.trnnotfound);
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, string);
                }
                break;
            }
            case 6: {
                // Case 6 targets a TopupClickListener, and its list field is the Context used both
                // to start the report screen and to show the error dialog.
                Context context = ((TopupClickListener) target).list;
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    Intent intent = new Intent(context, TopupListReport.class);
                    // The extra under "topupreport" marks the report kind: case 6 sends "tlist"
                    // and case 7 sends "trlist" under the same key.
                    intent.putExtra("topupreport", "tlist");
                    context.startActivity(intent);
                } else {
                    String message = com.norvalia.SessionGlobals.statusMessage;
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, context, message);
                }
                break;
            }
            case 7: {
                // Case 7 works like case 6 but opens TopupReceiveListReport, with the Context
                // taken from the listener's activity field.
                Context context = ((TopupReceiveClickListener) target).activity;
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    Intent intent = new Intent(context, TopupReceiveListReport.class);
                    intent.putExtra("topupreport", "trlist");
                    context.startActivity(intent);
                } else {
                    String message = com.norvalia.SessionGlobals.statusMessage;
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, context, message);
                }
                break;
            }
            case 11: {
                TransactionReportInput activity = (TransactionReportInput) target;
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    Intent intent = new Intent(activity, TransactionReport.class);
                    // The "tag" extra carries the localized trnreport string, not a fixed key, so
                    // its value follows the device language.
                    intent.putExtra("tag", activity.getResources().getString(com.example.commonutils.StringResourceIds.trnreport));
                    activity.startActivity(intent);
                    // Slide animation resources are applied to this transition; case 11 calls it
                    // after startActivity.
                    activity.overridePendingTransition(com.example.commonutils.AnimRes.pull_in_right, com.example.commonutils.AnimRes.push_out_left);
                } else {
                    // Appending "" turns a null statusMessage into the text "null", so the dialog
                    // always gets a non-null string.
                    String string = com.norvalia.SessionGlobals.statusMessage + "";
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, string);
                }
                break;
            }
            default: {
                // The default case expects a TransactionStatusClickListener and works on the
                // TransactionStatus held in its status field.
                TransactionStatus activity = ((TransactionStatusClickListener) target).status;
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    // On success both inputs are cleared and the keyboard hidden before
                    // navigating, so the form is blank when the user comes back.
                    activity.transactionNumberInput.setText("");
                    activity.customerMobileInput.setText("");
                    activity.hideKeyboard(activity);
                    Intent intent = new Intent(activity, TransactionStatusReport.class);
                    // The current screen's activityName is forwarded under "activity_name".
                    intent.putExtra("activity_name", activity.activityName);
                    activity.overridePendingTransition(com.example.commonutils.AnimRes.pull_in_right, com.example.commonutils.AnimRes.push_out_left);
                    activity.startActivity(intent);
                } else {
                    String string = com.norvalia.SessionGlobals.statusMessage + "";
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, string);
                }
                break;
            }
        }
    }

    /**
     * Each case trims the body from the first "{" to the last "}" before parsing. For example, a
     * body of ab{"MRRESP":{"STCODE":0,"STMSG":"ok"}}cd parses as just the braced part. A body with
     * no braces makes indexOf return -1 and substring throw StringIndexOutOfBoundsException, which
     * the surrounding catch turns into the error dialog.
     */
    @Override
    public void onResponse(String response) {
        switch (callbackType) {
            case 0: {
                PPPG_CashfreePG activity = (PPPG_CashfreePG) target;
                BasePage.dismissProgress();
                // An empty body skips all parsing and shows no dialog; here progress was already
                // dismissed just above.
                if (!response.isEmpty()) {
                    try {
                        JSONObject mrr = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        int STCODE = mrr.getInt("STCODE");
                        String STMSG = mrr.getString("STMSG");
                        // STCODE 0 shows STMSG as a success message; any other code shows the same
                        // field as an error.
                        if (STCODE == 0) {
                            BasePage.dismissProgress();
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.success, activity, STMSG);
                            // After a success, the amount and mobile fields are cleared so the next
                            // entry starts blank.
                            activity.amountInput.setText("");
                            activity.customerMobileInput.setText("");
                        } else {
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, STMSG);
                            BasePage.dismissProgress();
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                    }
                }
                break;
            }
            case 1: {
                Postpaid activity = (Postpaid) target;
                // As in case 0, progress is dismissed before the empty check, so an empty body
                // still clears it.
                BasePage.dismissProgress();
                if (!response.isEmpty()) {
                    try {
                        JSONObject mrr = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        int STCODE = mrr.getInt("STCODE");
                        if (STCODE == 0) {
                            // On success STMSG is an object, not text. The bill fields are joined
                            // one per line in the order BILLNO, CNM, BILLDATE, DUEDATE, then "Bill
                            // Amount : " followed by AMT; if any key is missing, getString throws
                            // and the catch shows error_occured.
                            JSONObject outerObject = mrr.getJSONObject("STMSG");
                            String message = outerObject.getString("BILLNO") + "\n" +
                                    outerObject.getString("CNM") + "\n" +
                                    outerObject.getString("BILLDATE") + "\n" +
                                    outerObject.getString("DUEDATE") + "\nBill Amount : " +
                                    outerObject.getString("AMT");
                            // The info dialog is assembled step by step here. Its view, title,
                            // message and dialog members are typed as Object, hence the casts to
                            // View, TextView and AlertDialog.
                            InfoDialog infoDialog = new InfoDialog(activity);
                            String title = ((View) infoDialog.view).getContext().getString(com.example.commonutils.StringResourceIds.app_name);
                            TextView titleView = (TextView) infoDialog.titleView;
                            // The title and message views are only set when present, so a dialog
                            // layout without one of them does not fail.
                            if (titleView != null) {
                                titleView.setText(title);
                            }
                            TextView messageView = (TextView) infoDialog.messageView;
                            if (messageView != null) {
                                messageView.setText(message);
                            }
                            infoDialog.tintCircle(com.example.commonutils.ColorRes.dialogInfoBackgroundColor);
                            infoDialog.animateIcon(com.example.commonutils.CommonIds.ic_dialog_info, com.example.commonutils.ColorRes.white);
                            ((AlertDialog) infoDialog.dialog).setCancelable(true);
                            infoDialog.setYesText(activity.getString(com.example.commonutils.StringResourceIds.dialog_ok_button));
                            infoDialog.setYesButtonBackground();
                            infoDialog.styleYesButton();
                            infoDialog.setYesClickListener(() -> {
                            });
                            ((AlertDialog) infoDialog.dialog).show();
                        } else {
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, mrr.getString("STMSG"));
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                    }
                }
                break;
            }
            case 2: {
                // In case 2 progress is dismissed only inside the non-empty branch, after parsing
                // or in the catch, so an empty body does not touch the progress dialog.
                RPPGActivity activity = (RPPGActivity) target;
                if (!response.isEmpty()) {
                    try {
                        JSONObject mrr = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        if (mrr.getInt("STCODE") == 0) {
                            // On success the STMSG string is handed to the static
                            // RPPGActivity.openUrl with the activity; on failure the same field is
                            // shown as the error.
                            RPPGActivity.openUrl(activity, mrr.getString("STMSG"));
                        } else {
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, mrr.getString("STMSG"));
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                    }
                }
                break;
            }
            case 4: {
                // Case 4 accepts STMSG as either an array of records or a single record object,
                // and turns both into ScanPayRecord entries.
                ScanQRPayReportInput activity = (ScanQRPayReportInput) target;
                BasePage.dismissProgress();
                if (!response.isEmpty()) {
                    try {
                        JSONObject mrr = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        int STCODE = mrr.getInt("STCODE");
                        BasePage.dismissProgress();
                        Log.d("Aarav", mrr.toString());
                        if (STCODE == 0) {
                            Object stmsgObject = mrr.get("STMSG");
                            // The static reportList is replaced by a new list on every successful
                            // reply, so records from an earlier query never carry over to the next
                            // ScanPayReport.
                            ScanQRPayReportInput.reportList = new ArrayList<>();
                            // If STMSG is neither an array nor an object, for example a plain
                            // string, no record is added and the empty check below shows "Records
                            // Not Found!".
                            if (stmsgObject instanceof JSONArray) {
                                JSONArray jsonArray = mrr.getJSONArray("STMSG");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ScanPayRecord modelClass = new ScanPayRecord();
                                    // Every key is read with getString or getLong, so one record
                                    // missing any of them throws JSONException and the whole reply
                                    // ends in the common_error dialog, with no partial list shown.
                                    modelClass.transactionId = jsonObject.getString("TID");
                                    modelClass.transactionDate = jsonObject.getString("TD");
                                    modelClass.customerName = jsonObject.getString("CN");
                                    modelClass.customerMobile = jsonObject.getString("CM");
                                    modelClass.receiverName = jsonObject.getString("RN");
                                    modelClass.receiverMobile = jsonObject.getString("RM");
                                    modelClass.bankName = jsonObject.getString("BN");
                                    modelClass.accountNumber = jsonObject.getString("AC");
                                    modelClass.amount = jsonObject.getString("AMT");
                                    modelClass.utr = jsonObject.getString("UTR");
                                    modelClass.fee = jsonObject.getString("FEE");
                                    modelClass.charge = jsonObject.getString("CH");
                                    modelClass.status = jsonObject.getString("ST");
                                    modelClass.statusCode = jsonObject.getString("STC");
                                    // REM and RNO are read and their values discarded, so they are
                                    // only required to be present, and RNO to be numeric.
                                    jsonObject.getString("REM");
                                    jsonObject.getLong("RNO");
                                    ScanQRPayReportInput.reportList.add(modelClass);
                                }
                            } else if (stmsgObject instanceof JSONObject) {
                                // This is the single-record shape: the same field mapping as the
                                // loop, producing a list of exactly one entry.
                                JSONObject jsonObject = mrr.getJSONObject("STMSG");
                                ScanPayRecord modelClass = new ScanPayRecord();
                                modelClass.transactionId = jsonObject.getString("TID");
                                modelClass.transactionDate = jsonObject.getString("TD");
                                modelClass.customerName = jsonObject.getString("CN");
                                modelClass.customerMobile = jsonObject.getString("CM");
                                modelClass.receiverName = jsonObject.getString("RN");
                                modelClass.receiverMobile = jsonObject.getString("RM");
                                modelClass.bankName = jsonObject.getString("BN");
                                modelClass.accountNumber = jsonObject.getString("AC");
                                modelClass.amount = jsonObject.getString("AMT");
                                modelClass.utr = jsonObject.getString("UTR");
                                modelClass.fee = jsonObject.getString("FEE");
                                modelClass.charge = jsonObject.getString("CH");
                                modelClass.status = jsonObject.getString("ST");
                                modelClass.statusCode = jsonObject.getString("STC");
                                jsonObject.getString("REM");
                                jsonObject.getLong("RNO");
                                ScanQRPayReportInput.reportList.add(modelClass);
                            }
                            // The next screen opens only when at least one record was built; an
                            // empty array also leads to the not-found message.
                            if (!ScanQRPayReportInput.reportList.isEmpty()) {
                                Intent intent = new Intent(activity, ScanPayReport.class);
                                activity.startActivity(intent);
                            } else {
                                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, "Records Not Found!");
                            }
                        } else {
                            BasePage.dismissProgress();
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, mrr.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        // Case 4 reports parse failures with common_error rather than
                        // error_occured.
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
                    }
                }
                break;
            }
            case 5: {
                // Case 5 targets a SelfBankSubmitClickListener, and every view it touches belongs
                // to the listener's activity.
                SelfBankSubmitClickListener listener = (SelfBankSubmitClickListener) target;
                if (!response.isEmpty()) {
                    try {
                        JSONObject mrr = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        int STCODE = mrr.getInt("STCODE");
                        // STMSG is read as a string before the branch, so a success reply whose
                        // STMSG is not text still goes to the catch.
                        String STMSG = mrr.getString("STMSG");
                        if (STCODE == 0) {
                            mrr.get("STMSG");
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.success, listener.activity, STMSG);
                            // After a successful submit the three document previews go back to the
                            // platform gallery icon, and the text fields, imagePath, autoNumber
                            // and the default checkbox are reset, so the next bank account starts
                            // from an empty form.
                            listener.activity.cancelledChequeImage.setImageDrawable(listener.activity.getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                            listener.activity.passbookImage.setImageDrawable(listener.activity.getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                            listener.activity.statementImage.setImageDrawable(listener.activity.getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                            listener.activity.bankNameInput.setText("");
                            listener.activity.branchNameField.setText("");
                            listener.activity.accountNoField.setText("");
                            listener.activity.accountHolderField.setText("");
                            listener.activity.ifscField.setText("");
                            listener.activity.accountTypeField.setText("");
                            listener.activity.imagePath = "";
                            listener.activity.autoNumber = "";
                            listener.activity.defaultCheckBox.setChecked(false);
                        } else {
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, listener.activity, STMSG);
                        }
                        // Progress is dismissed after either branch; with an empty body this case
                        // never dismisses it.
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, listener.activity, listener.activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                    }
                }
                break;
            }
            case 10: {
                JSONObject jsonObject = null;
                try {
                    // The same brace trimming as the other cases. Parsing is split from the field
                    // reads so that a body that is not JSON leaves jsonObject null and nothing
                    // happens. A body that parses but lacks MRRESP or STCODE dismisses the
                    // progress dialog and shows common_error.
                    jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    try {
                        JSONObject mrr = jsonObject.getJSONObject("MRRESP");
                        int STCODE = mrr.getInt("STCODE");
                        BasePage.dismissProgress();
                        // The TopupRequest screen is taken from the listener only after MRRESP and
                        // STCODE have been read, so the catch fetches it again for its own dialog.
                        TopupRequest request = ((TopupSubmitClickListener) target).request;
                        if (STCODE == 0) {
                            String message = mrr.getString("STMSG");
                            // On success the message dialog also gets a MultiScreenClickListener
                            // built from this handler and the code 20, tying a follow-up action to
                            // the dialog.
                            BasePage.showMessageDialogWithAction(request, message, com.example.commonutils.CommonIds.success, new MultiScreenClickListener(this, 20));
                        } else {
                            String message = mrr.getString("STMSG");
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, request, message);
                        }
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        TopupRequest request = ((TopupSubmitClickListener) target).request;
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, request, request.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
                    }
                }
                break;
            }
            case 13: {
                // Case 13 shows a single bank record: on success STMSG must be an object with
                // BKNM, ACNO and IFSC, which fill the bank name, account number and IFSC text
                // views.
                Virtualdetail activity = (Virtualdetail) target;
                if (!response.isEmpty()) {
                    try {
                        JSONObject mrr = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        if (mrr.getInt("STCODE") == 0) {
                            JSONObject stmsg = mrr.getJSONObject("STMSG");
                            String str1 = stmsg.getString("BKNM");
                            String str2 = stmsg.getString("ACNO");
                            String str3 = stmsg.getString("IFSC");
                            activity.txtbankname.setText(str1);
                            activity.txtacno.setText(str2);
                            activity.txtifccode.setText(str3);
                            BasePage.dismissProgress();
                        } else {
                            // Failure shows STMSG as text; a parse failure shows error_occured
                            // instead.
                            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, mrr.getString("STMSG"));
                            BasePage.dismissProgress();
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                    }
                }
                break;
            }
            case 15: {
                W2WRTMemberList activity = (W2WRTMemberList) target;
                // The whole parse is posted with runOnUiThread, so the list update and the dialog
                // run on the activity's UI thread whichever thread delivers the reply. The
                // response parameter is captured by the Runnable.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject;
                        try {
                            // As in case 10, a body that is not JSON only prints the stack trace;
                            // no dialog is shown and progress is left as it is.
                            jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        } catch (JSONException | StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                            jsonObject = null;
                        }
                        if (jsonObject != null) {
                            try {
                                JSONObject mrr = jsonObject.getJSONObject("MRRESP");
                                int STCODE = mrr.getInt("STCODE");
                                BasePage.dismissProgress();
                                if (STCODE == 0) {
                                    // The transfers of the reply fill the screen's own
                                    // transactionList, which the dialog shows.
                                    activity.transactionList.clear();
                                    Object stmsg = mrr.get("STMSG");
                                    // A single-object STMSG is wrapped into a one-element array so
                                    // one loop handles both shapes. For example, STMSG
                                    // {"TRNID":"7"} becomes an array of length 1 and adds one row.
                                    // A string STMSG makes getJSONObject throw and ends in
                                    // common_error.
                                    JSONArray rows = stmsg instanceof JSONArray ? (JSONArray) stmsg : new JSONArray().put(mrr.getJSONObject("STMSG"));
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject txn = rows.getJSONObject(i);
                                        // Every field is read with optString and an empty default,
                                        // so missing keys give blank fields instead of failing the
                                        // reply, unlike case 4.
                                        activity.transactionList.add(new com.dradazo.Beans.RTWalletTransReport(txn.optString("TRNID", ""), txn.optString("FMID", ""),
                                                txn.optString("TMID", ""), txn.optString("TRNDTE", ""), txn.optString("WTYPE", ""), txn.optString("ST", ""),
                                                txn.optString("AMT", ""), txn.optString("CHRGE", ""), txn.optString("CHRGEGST", ""), txn.optString("NTAMT", ""),
                                                txn.optString("COMMISSION", ""), txn.optString("REMARKS", ""), txn.optString("FNAME", ""), txn.optString("TNAME", "")));
                                    }
                                    // The dialog is given the same transactionList that was just
                                    // refilled.
                                    W2WRTMemberList.showTransactionDialog(activity, activity.transactionList);
                                } else {
                                    // A non-zero STCODE shows the generic common_error text rather
                                    // than the server's STMSG.
                                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
                                }
                            } catch (Exception e) {
                                BasePage.dismissProgress();
                                e.printStackTrace();
                                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
                            }
                        }
                    }
                });
                break;
            }
            default: {
                // Any callbackType not listed above falls here, and target must then be a
                // W2WTransReport. Parsing is left to W2WTransReportResultTask, posted to that
                // activity's UI thread.
                W2WTransReportResultTask parser = new W2WTransReportResultTask(this, response);
                ((W2WTransReport) target).runOnUiThread(parser);
                break;
            }
        }
    }

    /**
     * Each case matches the onResponse case with the same number and casts target the same way.
     * When getErrorCode is non-zero the code, body and detail are logged together; otherwise only
     * the detail is logged.
     */
    @Override
    public void onError(ANError error) {
        switch (callbackType) {
            case 0: {
                BasePage.dismissProgress();
                if (error.getErrorCode() != 0) {
                    String errorStr = error.getErrorDetail();
                    String errorStr2 = error.getErrorBody();
                    String errorStr3 = error.getErrorCode() + "";
                    Log.d("PayUMoneySDK Sample", errorStr3 + "-" + errorStr2 + "-" + errorStr);
                } else {
                    Log.d("PayUMoneySDK Sample", error.getErrorDetail());
                }
                // Case 0 always ends with the error_occured dialog, whatever was logged.
                PPPG_CashfreePG activity = (PPPG_CashfreePG) target;
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                break;
            }
            case 1: {
                Postpaid activity = (Postpaid) target;
                if (error.getErrorCode() != 0) {
                    String errorStr = error.getErrorDetail();
                    String errorStr2 = error.getErrorBody();
                    String errorStr3 = error.getErrorCode() + "";
                    // The Postpaid screen's serviceCode is used as the log tag.
                    Log.d(activity.serviceCode, errorStr3 + "-" + errorStr2 + "-" + errorStr);
                } else {
                    Log.d(activity.serviceCode, error.getErrorDetail());
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                break;
            }
            case 2: {
                if (error.getErrorCode() != 0) {
                    String errorStr = error.getErrorDetail();
                    String errorStr2 = error.getErrorBody();
                    String errorStr3 = error.getErrorCode() + "";
                    Log.d("RPPGActivity", errorStr3 + "-" + errorStr2 + "-" + errorStr);
                } else {
                    Log.d("RPPGActivity", error.getErrorDetail());
                }
                BasePage.dismissProgress();
                RPPGActivity activity = (RPPGActivity) target;
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                break;
            }
            // Case 4 only dismisses progress and logs; it shows no message to the user.
            case 4: {
                BasePage.dismissProgress();
                if (error.getErrorCode() != 0) {
                    BasePage.dismissProgress();
                    String errorStr = error.getErrorDetail();
                    String errorStr2 = error.getErrorBody();
                    String errorStr3 = error.getErrorCode() + "";
                    Log.d("Aarav", "onError errorCode : " + errorStr3);
                    Log.d("Aarav", "onError errorBody : " + errorStr2);
                    Log.d("Aarav", "onError errorDetail : " + errorStr);
                } else {
                    Log.d("Aarav", "onError errorDetail : " + error.getErrorDetail());
                }
                break;
            }
            case 5: {
                if (error.getErrorCode() != 0) {
                    String errorStr = error.getErrorDetail();
                    String errorStr2 = error.getErrorBody();
                    String errorStr3 = error.getErrorCode() + "";
                    Log.d("PayUMoneySDK Sample", errorStr3 + "-" + errorStr2 + "-" + errorStr);
                } else {
                    Log.d("PayUMoneySDK Sample", error.getErrorDetail());
                }
                BasePage.dismissProgress();
                SelfBankSubmitClickListener listener = (SelfBankSubmitClickListener) target;
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, listener.activity, listener.activity.getResources().getString(com.example.commonutils.StringResourceIds.error_occured));
                break;
            }
            case 10: {
                // Case 10 shows common_error first and then dismisses progress, without logging
                // the error.
                TopupRequest request = ((TopupSubmitClickListener) target).request;
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, request, request.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
                BasePage.dismissProgress();
                break;
            }
            case 13: {
                // Case 13 only dismisses progress, with no log and no message.
                BasePage.dismissProgress();
                break;
            }
            case 15: {
                // As in onResponse, case 15 and the default post their dialog to the activity's UI
                // thread.
                W2WRTMemberList activity = (W2WRTMemberList) target;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BasePage.dismissProgress();
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
                    }
                });
                break;
            }
            default: {
                // Any unlisted callbackType expects a W2WTransReport here, matching the default of
                // onResponse.
                W2WTransReport activity = (W2WTransReport) target;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BasePage.dismissProgress();
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, activity.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
                    }
                });
                break;
            }
        }
    }

    /**
     * Uses target as a PickerClickListener whatever callbackType is. The month comes in zero-based
     * and is stored plus one. For example, dayOfMonth 5 with month 0 stores month 1 and writes
     * text starting "5/1/", followed by the year and a trailing space, with no zero padding.
     */
    @Override
    public void onDrawerChanged(int year, int month, int dayOfMonth) {
        PickerClickListener listener = (PickerClickListener) target;
        listener.activity.dayOfMonth = dayOfMonth;
        listener.activity.month = (month + 1);
        listener.activity.year = year;
        TextView fromDate = listener.activity.fromDateText;
        fromDate.setText(listener.activity.dayOfMonth + "/" + listener.activity.month + "/" + listener.activity.year + " ");
    }

    /**
     * Receives a raw ArrayList. Case 8 binds it as payment modes, while case 14 and the default
     * read only the first element, as a ReportItem, and only when statusCode is "0".
     */
    @Override
    public void run(ArrayList items) {
        switch (callbackType) {
            case 8: {
                TopupReceiveList activity = (TopupReceiveList) target;
                // Case 8 stores the list reference as paymentModes and passes that same reference
                // to the spinner adapter, with no status check.
                activity.paymentModes = items;
                SpinnerAdapter adapter = new SpinnerAdapter(activity, LayoutIds.listview_raw,
                        ViewIds.desc,
                        activity.paymentModes);
                activity.modeSpinner.setAdapter(adapter);
                break;
            }
            case 14: {
                VoucherEntry activity = (VoucherEntry) target;
                // On this path items must hold at least one ReportItem, because items.get(0) is
                // read twice; an empty list throws IndexOutOfBoundsException, which is not caught
                // here.
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    // The processing flag and the member details are set only when k_2 equals "0".
                    // Otherwise b_3 is shown as the error.
                    activity.processing = true;
                    // With selectedWallet equal to 2 the label gets a literal string; otherwise
                    // setText receives a string resource id.
                    if (BaseActivity.selectedWallet == 2) {
                        activity.setBalance.setText("AEPS Bal");
                    } else {
                        activity.setBalance.setText(com.example.commonutils.StringResourceIds.balance);
                    }
                    activity.txtName.setText(activity.selectedMemberName);
                    activity.txtMobile.setText(activity.selectedMemberCode);
                    // Balance and shop name both come from the first item, as its balance and
                    // outstanding fields, while the name, mobile and member code come from fields
                    // the activity already holds.
                    activity.txtBalance.setText(((com.norvalia.BeansLib.ReportItem) items.get(0)).balance);
                    activity.txtMCode.setText(activity.member_Code);
                    activity.txtShopName.setText(((com.norvalia.BeansLib.ReportItem) items.get(0)).outstanding);
                    // The details layout is made visible only on success, so a failed lookup
                    // leaves it as it was.
                    activity.llyt2.setVisibility(View.VISIBLE);
                } else {
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, com.norvalia.SessionGlobals.statusMessage);
                }
                break;
            }
            default: {
                // Any other callbackType expects a memberdebit screen and follows the same pattern
                // as case 14, setting the submitting flag and showing the first item's balance and
                // outstanding.
                memberdebit activity = (memberdebit) target;
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    activity.submitting = true;
                    activity.balanceTitle.setText(activity.balanceText);
                    activity.nameLabel.setText(activity.selectedMemberName);
                    activity.mobileLabel.setText(activity.selectedMemberCode);
                    activity.balanceLabel.setText(((com.norvalia.BeansLib.ReportItem) items.get(0)).balance);
                    // The member code label shows the activity's searchQuery, not a value from the
                    // reply.
                    activity.memberCodeLabel.setText(activity.searchQuery);
                    activity.outstandingLabel.setText(((com.norvalia.BeansLib.ReportItem) items.get(0)).outstanding);
                    activity.topupLayout.setVisibility(View.VISIBLE);
                } else {
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, activity, com.norvalia.SessionGlobals.statusMessage);
                }
                break;
            }
        }
    }

}
