/*
 * Receives network replies for the prepaid screen and turns them into offer or plan displays, with
 * the type code choosing the handling. Type 1 expects status 0 with a Base64-encoded STMSG, which
 * Prepaid.parsePlans turns into tabbed pages. Any other code reads STMSG as a list or a single
 * object of amount and description pairs for showROfferPlans. Both paths cut the JSON out of the
 * surrounding text, close the progress dialog, and show the server message or a generic error on
 * failure.
 */
package com.dradazo;

import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ROfferPlan;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.dradazo.adapter.PlanPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrepaidResponseListener implements Response.ErrorListener, StringRequestListener {

    public final Prepaid prepaid;
    public final int type;

    public PrepaidResponseListener(Prepaid context, int type) {
        this.type = type;
        this.prepaid = context;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley errors ignore the type code. The error is logged, reported to Crashlytics and
        // shown in a long toast prefixed with 571, and the progress dialog is closed.
        VolleyLog.d("571", "Error: " + error.getMessage());
        Crashlytics.logException(error);
        Toast.makeText(prepaid, "571 " + BasePage.getErrorMessage(prepaid, "571", error), Toast.LENGTH_LONG).show();
        BasePage.dismissProgress();
    }

    @Override
    public void onError(ANError anError) {
        // Both branches do the same thing. A nonzero error code, which is an HTTP status, is
        // logged in full through RequestTextHelpers.logError; code 0 logs only the error detail
        // under the screen's fixedCode tag.
        switch (type) {
            default: {
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", prepaid.fixedCode);

                } else {

                    Log.d(prepaid.fixedCode, anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                String msg = prepaid.getResources().getString(com.example.commonutils.R.string.error_occured);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, msg);
            }
            break;
            case 1: {
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", prepaid.fixedCode);

                } else {

                    Log.d(prepaid.fixedCode, anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                String msg = prepaid.getResources().getString(com.example.commonutils.R.string.error_occured);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, msg);
            }
            break;
        }
    }

    @Override
    public void onResponse(String response) {
        switch (type) {
            default: {
                // An empty reply closes the progress and shows the generic error dialog.
                if (!response.isEmpty()) {
                    try {
                        String st = response;
                        // The JSON is taken from the first "{" to the last "}", so surrounding
                        // text such as a SOAP envelope is dropped. A reply with no braces makes
                        // substring throw and ends in the generic error dialog.
                        st = st.substring(st.indexOf("{"), st.lastIndexOf("}") + 1);

                        JSONObject jsonResponse = new JSONObject(st);

                        JSONObject jsonMainNode = jsonResponse
                                .getJSONObject("MRRESP");

                        // STCODE must be a number or a numeric string, or getInt throws into the
                        // catch below. It is turned into a string so that status 0 compares equal
                        // to "0".
                        String statusCode = jsonMainNode.getInt("STCODE") + "";
                        String message = jsonMainNode.getString("STMSG");

                        if (statusCode.equals("0")) {

                            // On success, STMSG holds the offers, either as an array of entries or
                            // as a single object. Each entry needs RS and DESC, or getString
                            // throws into the catch.
                            Object ob = jsonMainNode.get("STMSG");
                            ArrayList<ROfferPlan> responsePrepaidBeanArrayList = new ArrayList<>();

                            if (ob instanceof JSONArray) {
                                final JSONArray prepaidArray = jsonMainNode.getJSONArray("STMSG");

                                int maxLen = prepaidArray.length();

                                for (int i = 0; i < maxLen; i++) {

                                    ROfferPlan respitem = new ROfferPlan();

                                    JSONObject prepaidObject = prepaidArray.getJSONObject(i);
                                    // For example, the entry {"RS":"199","DESC":"..."} becomes one
                                    // ROfferPlan with amount "199".
                                    respitem.amount = prepaidObject.getString("RS");
                                    respitem.description = prepaidObject.getString("DESC");
                                    responsePrepaidBeanArrayList.add(respitem);
                                }
                            } else {

                                JSONObject prepaidObject = jsonMainNode.getJSONObject("STMSG");

                                ROfferPlan respitem = new ROfferPlan();

                                respitem.amount = prepaidObject.getString("RS");
                                respitem.description = prepaidObject.getString("DESC");
                                responsePrepaidBeanArrayList.add(respitem);
                            }

                            prepaid.showROfferPlans(responsePrepaidBeanArrayList);

                        } else {

                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, message);
                        }
                        // This line runs after both the success branch and the server-error
                        // branch, so the progress dialog closes once a parsable reply has been
                        // handled.
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String msg = prepaid.getResources().getString(com.example.commonutils.R.string.error_occured);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, msg);

                    }
                } else {
                    BasePage.dismissProgress();
                    String msg = prepaid.getResources().getString(com.example.commonutils.R.string.error_occured);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, msg);
                }
            }
            break;
            case 1: {
                if (!response.isEmpty()) {
                    try {

                        String st = response;
                        st = st.substring(st.indexOf("{"), st.lastIndexOf("}") + 1);

                        JSONObject jsonResponse = new JSONObject(st);

                        JSONObject jsonMainNode = jsonResponse
                                .getJSONObject("MRRESP");

                        String statusCode = jsonMainNode.getInt("STCODE") + "";
                        String message = jsonMainNode.getString("STMSG");

                        if (statusCode.equals("0")) {
                            try {
                                // STMSG carries the plan JSON Base64-encoded
                                JSONObject op = new JSONObject(new String(Base64.decode(message, 0)));
                                // parsePlans returns a LinkedHashMap, so the keys come out in
                                // insertion order and are passed as tab names in that same order.
                                LinkedHashMap planDetail = Prepaid.parsePlans(op);

                                ArrayList<String> tabNames = new ArrayList<>(planDetail.keySet());

                                PlanPagerAdapter planPagerAdapter = new PlanPagerAdapter(prepaid.getSupportFragmentManager(), tabNames, new com.google.firebase.components.a(this, 16), planDetail);

                                prepaid.vp_pager.setAdapter(planPagerAdapter);

                                // tabLayout is linked only after the pager has its adapter, so the
                                // tabs are built from the adapter's pages.
                                prepaid.tabLayout.setupWithViewPager(prepaid.vp_pager);

                                // The plan area becomes visible only after decoding, parsing and
                                // adapter setup have all succeeded.
                                prepaid.ll_plans.setVisibility(View.VISIBLE);
                            } catch (JSONException e) {
                                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, "EXC: Invalid Response");
                                e.printStackTrace();
                                prepaid.proceedButton.setVisibility(View.VISIBLE);
                                prepaid.btnROffer.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A nonzero status shows the server's STMSG and also makes both
                            // buttons visible.
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, message);
                            prepaid.proceedButton.setVisibility(View.VISIBLE);
                            prepaid.btnROffer.setVisibility(View.VISIBLE);
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String msg = prepaid.getResources().getString(com.example.commonutils.R.string.error_occured);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, msg);
                    }
                } else {
                    BasePage.dismissProgress();
                    String msg = prepaid.getResources().getString(com.example.commonutils.R.string.error_occured);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, prepaid, msg);
                }
            }
            break;
        }
    }
}
