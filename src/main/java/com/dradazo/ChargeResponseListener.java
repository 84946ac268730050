/*
 * Handles the string reply to a network request for a PPPG_CashfreePG activity and writes what it
 * parses into that activity's fields. On a network error or a non-zero STCODE, it hides the
 * progress indicator and shows an error dialog. On success with modeCode 3, it copies five reply
 * values into the activity and shows a confirm dialog. For any other mode, it rebuilds the shared
 * static paymentList from CHGDET and binds it to chargesList. Any parse failure reaches one catch,
 * which shows the generic error text.
 */
package com.dradazo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AdapterLib.MultiTypeListAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ChargeSlab;
import com.norvalia.LayoutIds;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChargeResponseListener implements StringRequestListener
{
    public final PPPG_CashfreePG activity;

    public ChargeResponseListener(PPPG_CashfreePG activity) {
        this.activity=activity;
    }

    @Override
    public final void onError(ANError anError) {
        // Hides the progress indicator before showing the dialog. The message is the app's generic
        // error string, not text from the server.
        BasePage.dismissProgress();

        anError.getErrorCode();
        AppCompatActivity activity = this.activity;
        String msg = activity.getResources().getString(StringResourceIds.error_occured);
        BasePage.showMessageDialog(CommonIds.error, activity, msg);
    }

    @Override
    public final void onResponse(String requestResponse) {
        String STMSG;
        // Progress is hidden first, so every path below leaves it dismissed, including the early
        // return on an empty body, which shows no message at all.
        BasePage.dismissProgress();
        PPPG_CashfreePG activity;
        if (requestResponse.isEmpty()) {
            return;
        }

        final int STCode;
        try {
            // Only the text from the first "{" to the last "}" is parsed, so text around the
            // object is dropped. For example, "ok{...}\n" parses as "{...}". If either brace is
            // missing, substring throws and the catch below shows the generic error text.
            int startIndex = requestResponse.indexOf("{");
            int endIndex = requestResponse.lastIndexOf("}") + 1;
            String substring = requestResponse.substring(startIndex, endIndex);
            JSONObject responseObject = new JSONObject(substring);
            // STCODE is read with getInt, so a numeric string such as "0" also works, while a
            // non-numeric value throws and reaches the catch.
            JSONObject response = responseObject.getJSONObject("MRRESP");
            STCode = response.getInt("STCODE");
            STMSG = response.getString("STMSG");

            activity = ChargeResponseListener.this.activity;
            // A non-zero code shows the server's STMSG text as the error and stops before any
            // activity state changes.
            if (STCode != 0) {
                BasePage.showMessageDialog(CommonIds.error, activity, STMSG);
                BasePage.dismissProgress();
                return;
            }

            // On success the same STMSG key is read again, this time as an object. If the server
            // sent plain text with code 0, this line throws and the generic error is shown.
            JSONObject charge = response.getJSONObject("STMSG");

            // If one of these five keys is missing, the read throws before any dialog appears, and
            // fields assigned before it stay changed.
            if (activity.modeCode == 3) {
                activity.txnRef = charge.getString("MID");
                activity.tokenId = charge.getString("ENQB");
                activity.paymentStatus = charge.getString("AEP");
                activity.amountText = charge.getString("CHK");
                activity.refId = charge.getString("REFID");
            } else {

                // A fresh list replaces the static one, so rows from an earlier reply do not pile
                // up. Because the field is static, every reader of PPPG_CashfreePG.paymentList
                // sees the new list.
                PPPG_CashfreePG.paymentList = new ArrayList();
            }

            if (activity.modeCode == 3) {

                String msg = "Mobile No.: " + activity.emailId + "\nAmount : " + activity.amountInput.getText().toString();
                activity.alertBuilder.setTitle(StringResourceIds.app_name);
                activity.alertBuilder.setIcon(CommonIds.confirmation);
                activity.alertBuilder.setMessage(msg);
                activity.alertBuilder.setPositiveButton("CONFIRM", new MultiActionDialogListener(ChargeResponseListener.this, 13));
                activity.alertBuilder.setNegativeButton("CANCEL", new ChoiceClickListener(5));
                activity.alertBuilder.setCancelable(false);
                activity.alertBuilder.show();
                // This return skips the list binding at the end, so in mode 3 chargesList keeps
                // whatever it showed before.
                return;

            }else{

                // CHGDET may arrive as an array of slabs or as a single slab object. Any other
                // type matches neither branch and leaves the list empty, though the empty list is
                // still bound below.
                activity.pendingObject = charge.get("CHGDET");

                if(activity.pendingObject instanceof JSONArray) {
                    JSONArray jsonArray = charge.getJSONArray("CHGDET");
                    int i = 0;
                    // The loop checks the length before it reads an index, so an empty array gives
                    // an empty table.
                    while (i < jsonArray.length()) {
                        // The header row is added only on the first pass, so an array of two slabs
                        // gives three rows: the header, slab one and slab two.
                        if (i == 0) {
                            // header row of the charges table
                            activity.responseBean = new ChargeSlab();
                            activity.responseBean.type = "Mode";
                            activity.responseBean.subType = "";
                            activity.responseBean.minAmount = "";
                            activity.responseBean.maxAmount = "Slab";
                            activity.responseBean.chargeAmount = "Charges";
                            PPPG_CashfreePG.paymentList.add(activity.responseBean);
                        }

                        // Each slab gets a new ChargeSlab, so the list rows are separate objects,
                        // and responseBean ends up holding the last one. A missing key throws
                        // mid-loop, which leaves the earlier rows in the list but unbound, and the
                        // catch shows the generic error.
                        activity.responseBean = new ChargeSlab();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        activity.responseBean.type = jsonObject.getString("TYPE");
                        activity.responseBean.subType = jsonObject.getString("SUBT");
                        activity.responseBean.minAmount = jsonObject.getString("MINAMT");
                        activity.responseBean.maxAmount = jsonObject.getString("MAXAMT");
                        // charge type is read but not stored
                        jsonObject.getString("CHGTYPE");
                        activity.responseBean.chargeAmount = jsonObject.getString("CHGAMT");
                        PPPG_CashfreePG.paymentList.add(activity.responseBean);

                        i++;
                    }
                }else if (activity.pendingObject instanceof JSONObject) {
                    // header row of the charges table
                    activity.responseBean = new ChargeSlab();
                    activity.responseBean.type = "Mode";
                    activity.responseBean.subType = "";
                    activity.responseBean.minAmount = "";
                    activity.responseBean.maxAmount = "Slab";
                    activity.responseBean.chargeAmount = "Charges";
                    PPPG_CashfreePG.paymentList.add(activity.responseBean);

                    // A single object gives exactly two rows: the same header and one slab.
                    JSONObject jsonObject = charge.getJSONObject("CHGDET");
                    activity.responseBean = new ChargeSlab();

                    activity.responseBean.type = jsonObject.getString("TYPE");
                    activity.responseBean.subType = jsonObject.getString("SUBT");
                    activity.responseBean.minAmount = jsonObject.getString("MINAMT");
                    activity.responseBean.maxAmount = jsonObject.getString("MAXAMT");
                    // charge type is read but not stored
                    jsonObject.getString("CHGTYPE");
                    activity.responseBean.chargeAmount = jsonObject.getString("CHGAMT");
                    PPPG_CashfreePG.paymentList.add(activity.responseBean);
                }
            }

            BasePage.dismissProgress();
            // Every successful reply outside mode 3 sets a new adapter and layout manager on
            // chargesList, replacing whatever it showed before.
            MultiTypeListAdapter mAdapter = new MultiTypeListAdapter(activity, PPPG_CashfreePG.paymentList, LayoutIds.chgdetails_custom_row);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            activity.chargesList.setLayoutManager(mLayoutManager);
            activity.chargesList.setItemAnimator(new DefaultItemAnimator());
            activity.chargesList.setAdapter(mAdapter);
        } catch (Exception ex) {
            // Missing braces, malformed JSON and any missing or mistyped key all end up here,
            // where the trace is logged and the generic error text is shown.
            ex.printStackTrace();
            PPPG_CashfreePG errorActivity = ChargeResponseListener.this.activity;
            BasePage.showMessageDialog(CommonIds.error, errorActivity, errorActivity.getResources().getString(StringResourceIds.error_occured));
        }
    }
}
