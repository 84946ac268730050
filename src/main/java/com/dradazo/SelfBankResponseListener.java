/*
 * Serves as both the success and the error callback of Volley string requests made by
 * SelfBankMaster, with mode choosing which reply is handled. One reply fills the activity's
 * bankList with the member's own bank accounts and binds it to bankListView through a
 * SelfMemberBankAdapter. The other fills bankBeans with bank ids and names, sets a SelfBankAdapter
 * on bankNameInput, and then passes the launching intent to fillFromIntent when it carries a
 * bankname extra. Both parse the JSON cut out of the raw reply, store STCODE in
 * SessionGlobals.statusCode and accept only the string "0"; STMSG may be an array or a single
 * object. Volley errors and parse failures go to Crashlytics and an error dialog, while a non-zero
 * STCODE shows STMSG instead.
 */
package com.dradazo;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.BankDetail;
import com.norvalia.ModuleLayoutResources;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableResources;
import com.norvalia.SessionGlobals;
import com.dradazo.adapter.SelfBankAdapter;
import com.dradazo.adapter.SelfMemberBankAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class SelfBankResponseListener implements Response.Listener, Response.ErrorListener {

    /**
     * Chooses the branch in both callbacks; each switch below states which value handles which
     * reply.
     */
    public final int mode;
    public final SelfBankMaster master;

    public SelfBankResponseListener(SelfBankMaster master, int mode) {
        this.mode = mode;
        this.master = master;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Mode 1 logs and labels the error as GetBankList, and every other mode uses
        // GetMemberSelfBank. The label and the error are passed to BasePage.getErrorMessage to
        // build the dialog text.
        switch (mode) {
            default:
                VolleyLog.d("GetMemberSelfBank", "Error: " + volleyError.getMessage());
                Crashlytics.logException(volleyError);
                BasePage.dismissProgress();
                String errorMessage = BasePage.getErrorMessage(master, "GetMemberSelfBank", volleyError);
                BasePage.showMessageDialog(DrawableResources.error, master, errorMessage);
                break;

            case 1:
                VolleyLog.d("GetBankList", "Error: " + volleyError.getMessage());
                Crashlytics.logException(volleyError);
                BasePage.dismissProgress();
                BasePage.dismissProgress();
                errorMessage = BasePage.getErrorMessage(master, "GetBankList", volleyError);
                BasePage.showMessageDialog(DrawableResources.error, master, errorMessage);
                break;
        }
    }



    @Override
    public void onResponse(Object o) {
        // Mode 0 parses the bank-name list, and every other mode parses the member's saved bank
        // accounts.
        switch (mode) {
            default:
                // Volley delivers the reply as Object, and the cast to String happens before the
                // try. A non-string reply would therefore throw outside the catch blocks below.
                String getMemberSelfBankResponse = (String) o;
                SelfBankMaster selfBankMaster = this.master;
                Log.d("GetMemberSelfBank", getMemberSelfBankResponse);
                AppController.getInstance().getRequestQueue().b("getMemberSelfBank");

                try {
                    // The JSON is cut from the first '{' to the last '}'. A reply with no '{'
                    // makes substring throw, and the generic Exception catch reports it.
                    JSONObject innerJsonObject = new JSONObject(getMemberSelfBankResponse.substring(
                            getMemberSelfBankResponse.indexOf("{"),
                            getMemberSelfBankResponse.lastIndexOf("}") + 1));
                    Log.d("jsonObject", innerJsonObject + "");

                    JSONObject mrrespObject = innerJsonObject.getJSONObject("MRRESP");
                    // STCODE is stored as a string in the static SessionGlobals.statusCode, so it
                    // outlives this call, and only the exact string "0" counts as success.
                    SessionGlobals.statusCode = mrrespObject.getString("STCODE");

                    if (SessionGlobals.statusCode.equals("0")) {
                        // A new list replaces any previous one, so each successful reply shows
                        // only its own accounts.
                        selfBankMaster.bankList = new ArrayList<>();
                        Object stmgsObject = mrrespObject.get("STMSG");

                        if (stmgsObject instanceof JSONArray) {
                            JSONArray stmsgJsonArray = mrrespObject.getJSONArray("STMSG");

                            // Each array element becomes one BankDetail. All seven string keys are
                            // required, because getString throws on any missing one and aborts the
                            // whole reply.
                            for (int stmgsObjectLoop = 0; stmgsObjectLoop < stmsgJsonArray.length(); stmgsObjectLoop++) {
                                JSONObject stmsgJsonObject = stmsgJsonArray.getJSONObject(stmgsObjectLoop);
                                BankDetail bean = new BankDetail();
                                bean.autoNo = stmsgJsonObject.getString("AUTONO");
                                bean.bankName = stmsgJsonObject.getString("BNM");
                                bean.branchName = stmsgJsonObject.getString("BRNM");
                                bean.accountNumber = stmsgJsonObject.getString("ACNO");
                                bean.accountName = stmsgJsonObject.getString("ACNM");
                                bean.ifscCode = stmsgJsonObject.getString("IFSC");
                                bean.accountType = stmsgJsonObject.getString("ACTY");
                                // optInt also falls back to that default when ISD is present but
                                // not numeric.
                                bean.isd = stmsgJsonObject.optInt("ISD", 1); // ISD defaults to 1

                                selfBankMaster.bankList.add(bean);
                                BasePage.dismissProgress(); // Ensure progress dismissed
                            }
                        } else if (stmgsObject instanceof JSONObject) {
                            // A single STMSG object yields a one-entry list with the same fields
                            // as an array element.
                            JSONObject stmgsJsonObject = mrrespObject.getJSONObject("STMSG");
                            BankDetail bean = new BankDetail();
                            bean.autoNo = stmgsJsonObject.getString("AUTONO");
                            bean.bankName = stmgsJsonObject.getString("BNM");
                            bean.branchName = stmgsJsonObject.getString("BRNM");
                            bean.accountName = stmgsJsonObject.getString("ACNM");
                            bean.accountNumber = stmgsJsonObject.getString("ACNO");
                            bean.ifscCode = stmgsJsonObject.getString("IFSC");
                            bean.accountType = stmgsJsonObject.getString("ACTY");
                            bean.isd = stmgsJsonObject.optInt("ISD", 1); // ISD defaults to 1

                            selfBankMaster.bankList.add(bean);
                            BasePage.dismissProgress(); // Ensure progress dismissed
                        } else {
                            // Any other STMSG type, such as a plain string, is kept as the status
                            // message and leaves the list empty, and no dialog is shown.
                            SessionGlobals.statusMessage = mrrespObject.getString("STMSG");
                        }

                        // bankList was just assigned, so this check always passes. The adapter is
                        // rebuilt even for an empty list and replaces the activity's
                        // memberBankAdapter.
                        if (selfBankMaster.bankList != null) {
                            selfBankMaster.memberBankAdapter = new SelfMemberBankAdapter(selfBankMaster, (ArrayList) selfBankMaster.bankList, LayoutResources.row_selfbank_list);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(selfBankMaster.bankListView.getContext());
                            selfBankMaster.bankListView.setLayoutManager(layoutManager);
                            selfBankMaster.bankListView.setItemAnimator(new DefaultItemAnimator());
                            selfBankMaster.bankListView.setAdapter(selfBankMaster.memberBankAdapter);
                        }
                    } else {
                        // For a non-zero STCODE in this mode, STMSG is stored in SessionGlobals.statusMessage and shown
                        // in a dialog.
                        SessionGlobals.statusMessage = mrrespObject.getString("STMSG");
                        BasePage.dismissProgress(); // Ensure progress dismissed
                        BasePage.showMessageDialog(DrawableResources.error, selfBankMaster, SessionGlobals.statusMessage);
                    }

                } catch (JSONException e) {
                    // Both catch blocks show the same text prefixed with the request name, and
                    // differ only in whether Crashlytics logs before or after the dialog.
                    BasePage.dismissProgress();
                    e.printStackTrace();
                    BasePage.showMessageDialog(DrawableResources.error, selfBankMaster, "GetMemberSelfBank " + " Sorry for the inconvenience. \n" + " Please Try Later");
                    Crashlytics.logException(e);
                } catch (Exception e) {
                    BasePage.dismissProgress();
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    BasePage.showMessageDialog(DrawableResources.error, selfBankMaster, "GetMemberSelfBank " + " Sorry for the inconvenience. \n" + " Please Try Later");
                }
                break;

            case 0:
                String tagJsonObj = (String) o;
                SelfBankMaster selfBankMasterBankList = this.master;
                Log.d("GetBankList", tagJsonObj);
                AppController.getInstance().getRequestQueue().b("GetBankList");

                try {
                    // This mode uses the same brace extraction and string STCODE check as the
                    // other mode.
                    JSONObject jsonObject = new JSONObject(tagJsonObj.substring(tagJsonObj.indexOf("{"),
                            tagJsonObj.lastIndexOf("}") + 1));
                    Log.d("jsonObject", jsonObject + "");

                    JSONObject jsonObjectStcode = jsonObject.getJSONObject("MRRESP");
                    SessionGlobals.statusCode = jsonObjectStcode.getString("STCODE");

                    if (SessionGlobals.statusCode.equals("0")) {
                        // bankBeans is replaced on each successful reply, so earlier banks are
                        // dropped.
                        selfBankMasterBankList.bankBeans = new ArrayList<>();
                        Object statusmsg = jsonObjectStcode.get("STMSG");

                        if (statusmsg instanceof JSONArray) {
                            JSONArray stmsgJsonArray = jsonObjectStcode.getJSONArray("STMSG");

                            for (int stmgsObjectLoop = 0; stmgsObjectLoop < stmsgJsonArray.length(); stmgsObjectLoop++) {
                                JSONObject stmsgJsonObject = stmsgJsonArray.getJSONObject(stmgsObjectLoop);
                                BankDetail bankBean = new BankDetail();
                                // getLong also accepts a numeric string for BANKID but throws on
                                // non-numeric text, which ends the whole reply in the error
                                // dialog.
                                bankBean.bankId = stmsgJsonObject.getLong("BANKID");
                                bankBean.bankName = stmsgJsonObject.getString("BANKNAME");

                                selfBankMasterBankList.bankBeans.add(bankBean);
                                BasePage.dismissProgress(); // Ensure progress dismissed
                            }
                        } else if (statusmsg instanceof JSONObject) {
                            JSONObject stmgsJsonObject = jsonObjectStcode.getJSONObject("STMSG");
                            BankDetail bankBean = new BankDetail();
                            bankBean.bankId = stmgsJsonObject.getLong("BANKID");
                            bankBean.bankName = stmgsJsonObject.getString("BANKNAME");

                            selfBankMasterBankList.bankBeans.add(bankBean);
                            BasePage.dismissProgress(); // Ensure progress dismissed
                        } else {
                            // When STMSG is neither an array nor an object, it is stored as the
                            // status message and bankBeans stays empty, yet the adapter below is
                            // still set.
                            SessionGlobals.statusMessage = jsonObjectStcode.getString("STMSG");
                            BasePage.dismissProgress(); // Ensure progress dismissed
                        }

                        BasePage.dismissProgress(); // Ensure final dismissal

                        if (selfBankMasterBankList.bankBeans != null) {
                            // The adapter is kept in the static SelfBankMaster.bankAdapter field,
                            // so it is shared by every SelfBankMaster instance rather than held
                            // per screen.
                            SelfBankMaster.bankAdapter = new SelfBankAdapter(selfBankMasterBankList, ModuleLayoutResources.listview_raw, selfBankMasterBankList.bankBeans);
                            selfBankMasterBankList.bankNameInput.setAdapter(SelfBankMaster.bankAdapter);
                            BasePage.dismissProgress(); // Ensure dismissed again

                            // Fill from intent if available
                            Intent intent = selfBankMasterBankList.getIntent();
                            // fillFromIntent receives the activity and its intent only when a
                            // bankname extra is present, and it runs after the new adapter is
                            // already attached to bankNameInput.
                            if (intent.hasExtra("bankname")) {
                                SelfBankMaster.fillFromIntent(selfBankMasterBankList, intent);
                            }
                        }
                    } else {
                        SessionGlobals.statusMessage = jsonObjectStcode.getString("STMSG");
                        // As in the other mode, a non-zero STCODE here shows STMSG in a dialog.
                        BasePage.showMessageDialog(DrawableResources.error, selfBankMasterBankList, SessionGlobals.statusMessage);
                        BasePage.dismissProgress(); // Ensure progress dismissed
                    }

                    BasePage.dismissProgress(); // Final dismissal

                } catch (JSONException e) {
                    BasePage.dismissProgress(); // Ensure progress dismissed
                    e.printStackTrace();
                    BasePage.showMessageDialog(DrawableResources.error, selfBankMasterBankList, "GetBankList " + " Sorry for the inconvenience. \n" + " Please Try Later");
                    Crashlytics.logException(e);
                } catch (Exception e) {
                    BasePage.dismissProgress(); // Ensure progress dismissed
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    BasePage.showMessageDialog(DrawableResources.error, selfBankMasterBankList, "GetBankList " + " Sorry for the inconvenience. \n" + " Please Try Later");
                }
                break;
        }
    }

}
