/*
 * Handles both outcomes of the Volley request that lists a member's own bank accounts for
 * SelfBanklist. An error is logged, sent to Crashlytics and shown through
 * BasePage.getErrorMessage. A success reply is cut down to its JSON object and its MRRESP status
 * is checked. STMSG is then turned into BankDetail rows that replace the activity's list and feed
 * a new SelfMemberBankAdapter on its RecyclerView. The progress dialog is dismissed before any
 * message is shown or the list is attached.
 */
package com.dradazo;

import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.BankDetail;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.norvalia.SessionGlobals;
import com.dradazo.adapter.SelfMemberBankAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SelfBankListResponseListener implements Response.Listener, Response.ErrorListener {

    public final SelfBanklist activity;

    public SelfBankListResponseListener(SelfBanklist activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On the error path the text shown comes from BasePage.getErrorMessage, given the
        // activity, the method name and the Volley error.
        VolleyLog.d("GetMemberSelfBank", "Error: " + error.getMessage());
        Crashlytics.logException(error);
        BasePage.dismissProgress();
        SelfBanklist next = this.activity;
        String method = "GetMemberSelfBank";
        BasePage.showMessageDialog(CommonIds.error, next, BasePage.getErrorMessage(next, method, error));
    }

    @Override
    public void onResponse(Object arg0) {

        String response = (String) arg0;
        SelfBanklist that = this.activity;
        Log.d("GetMemberSelfBank", response);
        AppController.getInstance().getRequestQueue().b("getMemberSelfBank");
        JSONObject jsonObject;
        JSONArray jsonArray;
        try {
            // Keeps text from the first "{" to the last "}", dropping any wrapper around the JSON;
            // e.g. "<r>{"MRRESP":{}}</r>" gives "{"MRRESP":{}}". With no "{" the index is -1,
            // substring throws, and the generic catch shows the sorry dialog.
            String xmlcode = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            jsonObject = new JSONObject(xmlcode);

            Log.d("jsonObject", "" + jsonObject);
            JSONObject jObj = jsonObject.getJSONObject("MRRESP");
            // STCODE is kept in SessionGlobals.statusCode, where other screens read it. Any value other than "0" shows
            // STMSG and leaves the list and adapter unchanged.
            SessionGlobals.statusCode = jObj.getString("STCODE");

            if (!SessionGlobals.statusCode.equals("0")) {
                SessionGlobals.statusMessage = jObj.getString("STMSG");
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, that, SessionGlobals.statusMessage);
                return;
            }

            // A fresh list replaces the old one on each successful reply, so earlier rows are
            // dropped, not merged.
            that.bankItems = new ArrayList<BankDetail>();

            // STMSG may hold an array of accounts or a single account object, and both build the
            // same BankDetail fields; any other value falls to the else branch.
            if (jObj.get("STMSG") instanceof JSONArray) {
                jsonArray = jObj.getJSONArray("STMSG");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonResponse = jsonArray.getJSONObject(i);

                    BankDetail map = new BankDetail();
                    map.autoNo = jsonResponse.getString("AUTONO");
                    map.bankName = jsonResponse.getString("BNM");
                    map.branchName = jsonResponse.getString("BRNM");
                    map.accountNumber = jsonResponse.getString("ACNO");
                    map.accountName = jsonResponse.getString("ACNM");
                    map.ifscCode = jsonResponse.getString("IFSC");
                    map.accountType = jsonResponse.getString("ACTY");
                    // ISD is read with getInt, so a missing key or non-numeric text throws
                    // JSONException, and no adapter is attached.
                    map.isd = jsonResponse.getInt("ISD");

                    that.bankItems.add(map);
                    // Progress is also dismissed after parsing, so an empty array or a
                    // single-object STMSG still clears it.
                    BasePage.dismissProgress();
                }
            } else if (jObj.get("STMSG") instanceof JSONObject) {
                JSONObject jsonResponse = jObj.getJSONObject("STMSG");

                BankDetail map = new BankDetail();
                map.autoNo = jsonResponse.getString("AUTONO");
                map.bankName = jsonResponse.getString("BNM");
                map.branchName = jsonResponse.getString("BRNM");
                map.accountNumber = jsonResponse.getString("ACNO");
                map.accountName = jsonResponse.getString("ACNM");
                map.ifscCode = jsonResponse.getString("IFSC");
                map.accountType = jsonResponse.getString("ACTY");
                map.isd = jsonResponse.getInt("ISD");

                that.bankItems.add(map);
            } else {
                // Any other STMSG is kept as text in SessionGlobals.statusMessage, and the empty list still gets an
                // adapter.
                SessionGlobals.statusMessage = jObj.getString("STMSG");
            }

            BasePage.dismissProgress();
            if (that.bankItems != null) {
                // The layout manager, animator and adapter are rebuilt on every successful reply,
                // so the view shows only the new list.
                that.bankAdapter = new SelfMemberBankAdapter(that, that.bankItems, LayoutResources.row_selfbank_list);

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(that.bankListView.getContext());
                that.bankListView.setLayoutManager(mLayoutManager);

                that.bankListView.setItemAnimator(new DefaultItemAnimator());
                that.bankListView.setAdapter(that.bankAdapter);
            }
        } catch (JSONException e) {
            // JSON failures and any other exception get the same text, made of the method name and
            // "  Sorry for the inconvenience." followed by a line break and "Please Try Later".
            BasePage.dismissProgress();
            e.printStackTrace();
            String msg = "GetMemberSelfBank";
            String content = msg + "  Sorry for the inconvenience. \n Please Try Later";
            BasePage.showMessageDialog(CommonIds.error, that, content);
            Crashlytics.logException(e);
        } catch (Exception e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            Crashlytics.logException(e);
            String msg = "GetMemberSelfBank";
            String content = msg + "  Sorry for the inconvenience. \n Please Try Later";
            BasePage.showMessageDialog(CommonIds.error, that, content);
        }
    }
}
