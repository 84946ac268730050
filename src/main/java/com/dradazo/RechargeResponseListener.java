/*
 * Handles two kinds of reply for an ROfferRecharge screen. Type 0 is an offer lookup: each entry
 * becomes an ROfferPlan, with its amount from RS and its description from DESC, and the list is
 * passed to showPlanDialog. Any other type loads recent transactions into the static
 * ROfferRecharge.rechargePlans and binds them to lastTransactionList as a horizontal list. Both
 * branches keep the text from the first "{" to the last "}", read MRRESP, and accept STMSG either
 * as an array or as a single object. Type 0 reports errors with toasts except for server failures,
 * the other type with dialogs except for server failures, and every branch dismisses the progress
 * dialog.
 */
package com.dradazo;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AdapterLib.TransactionRecyclerAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ROfferPlan;
import com.norvalia.BeansLib.TransactionBean;
import com.norvalia.LayoutIds;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RechargeResponseListener implements StringRequestListener
{
    public final ROfferRecharge recharge;

    /**
     * 0 selects the offer-plan branch, and any other value selects the recent-transaction branch.
     */
    public final int type;

    public RechargeResponseListener(ROfferRecharge recharge, int type)
    {
        this.type = type;
        this.recharge = recharge;
    }

    @Override
    public void onResponse(String response)
    {
        switch (type)
        {
            case 0:
                if (!response.isEmpty())
                {
                    try
                    {
                        // Trimming to the outermost braces drops any text around the JSON, and a
                        // reply without both braces throws into the catch, which shows a toast.
                        JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        JSONObject jsonObject = json.getJSONObject("MRRESP");
                        int str = jsonObject.getInt("STCODE");
                        String str2 = jsonObject.getString("STMSG");
                        if (str == 0) {
                            // STMSG is fetched untyped so its shape can be checked: an array gives
                            // several plans and an object gives one.
                            Object object = jsonObject.get("STMSG");
                            ArrayList<ROfferPlan> rechargePlanList = new ArrayList<>();
                            // An array keeps its order. For example, two elements with RS "199"
                            // and "299" become two plans in that order.
                            if (object instanceof JSONArray)
                            {
                                JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    ROfferPlan rechargePlan = new ROfferPlan();
                                    rechargePlan.amount = jsonObject1.getString("RS");
                                    rechargePlan.description = jsonObject1.getString("DESC");
                                    rechargePlanList.add(rechargePlan);
                                }
                            }
                            else
                            {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("STMSG");
                                ROfferPlan rechargePlan = new ROfferPlan();
                                rechargePlan.amount = jsonObject2.getString("RS");
                                rechargePlan.description = jsonObject2.getString("DESC");
                                rechargePlanList.add(rechargePlan);
                            }
                            // The plan dialog is opened before the progress dialog is dismissed,
                            // on the line after the if/else.
                            recharge.showPlanDialog(rechargePlanList);
                        }
                        else
                            BasePage.showMessageDialog(CommonIds.error, recharge, str2);
                        BasePage.dismissProgress();
                    }
                    catch (Exception e)
                    {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String errorMessage = recharge.getResources().getString(StringResourceIds.error_occured);
                        Toast.makeText(recharge, errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    BasePage.dismissProgress();
                    Toast.makeText(recharge, recharge.getResources().getString(StringResourceIds.error_occured), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                if(!response.isEmpty())
                {
                    try
                    {
                        // The parsed reply, its MRRESP object and the raw STMSG value are stored
                        // on the activity, so they remain there after this call returns.
                        recharge.lastRechargeJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        Log.d("jsonObject  group2", "" + recharge.lastRechargeJson);
                        recharge.planDetailsJson = recharge.lastRechargeJson.getJSONObject("MRRESP");
                        // Here STCODE is read as a string and compared with "0".
                        String str = recharge.planDetailsJson.getString("STCODE");
                        if (str.equals("0"))
                        {
                            // The session-wide status code is updated only on success, so a
                            // failure leaves the previous value in place.
                            com.norvalia.SessionGlobals.statusCode = str;
                            recharge.selectedPlan = recharge.planDetailsJson.get("STMSG");
                            if (recharge.selectedPlan instanceof JSONArray) {
                                JSONArray jsonArray2 = recharge.planDetailsJson.getJSONArray("STMSG");
                                // The static list is replaced in both the array and the
                                // single-object case.
                                ROfferRecharge.rechargePlans = new ArrayList<>();
                                // Reads at most the first five entries.
                                for (int i = 0; i < 5 && i < jsonArray2.length(); i++) {
                                    // Each element must have SERNAME, CUSTNO, AMT, STATUS and
                                    // SERTYPE. A missing key throws into the catch, and the static
                                    // list keeps the entries added before the failure.
                                    JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                                    TransactionBean obj = new TransactionBean();
                                    obj.serviceName = jsonObject2.getString("SERNAME");
                                    obj.customerNo = jsonObject2.getString("CUSTNO");
                                    obj.amount = jsonObject2.getString("AMT");
                                    obj.status = jsonObject2.getString("STATUS");
                                    jsonObject2.getString("SERTYPE");
                                    ROfferRecharge.rechargePlans.add(obj);
                                }
                            } else if (recharge.selectedPlan instanceof JSONObject) {
                                JSONObject jsonObject2 = recharge.planDetailsJson.getJSONObject("STMSG");
                                ROfferRecharge.rechargePlans = new ArrayList<>();
                                TransactionBean obj2 = new TransactionBean();
                                obj2.serviceName = jsonObject2.getString("SERNAME");
                                obj2.customerNo = jsonObject2.getString("CUSTNO");
                                obj2.amount = jsonObject2.getString("AMT");
                                obj2.status = jsonObject2.getString("STATUS");
                                jsonObject2.getString("SERTYPE");
                                ROfferRecharge.rechargePlans.add(obj2);
                            } else com.norvalia.SessionGlobals.statusMessage = recharge.planDetailsJson.getString("STMSG");
                            TransactionRecyclerAdapter adapter = new TransactionRecyclerAdapter(ROfferRecharge.rechargePlans, LayoutIds.lastthreerecharge_custom);
                            // A new horizontal layout manager and adapter are attached on each
                            // successful reply, replacing the previous ones.
                            recharge.lastTransactionList.setLayoutManager(new LinearLayoutManager(recharge, LinearLayoutManager.HORIZONTAL,false));
                            recharge.lastTransactionList.setAdapter(adapter);
                            BasePage.dismissProgress();
                        }
                        else
                            Toast.makeText(recharge,recharge.planDetailsJson.getString("STMSG"), Toast.LENGTH_LONG).show();
                        BasePage.dismissProgress();
                    }
                    catch (Exception e)
                    {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String errorMessage = recharge.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error,recharge,errorMessage);
                    }
                }
                else
                {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error,recharge,recharge.getResources().getString(StringResourceIds.error_occured));
                }
                break;
        }
    }

    @Override
    public void onError(ANError anError)
    {
        switch (type)
        {
            case 0:
                // A non-zero error code is passed to logError with placeholder "-" fields, and a
                // code of 0 logs only the detail text; both use the activity's fixedToken as the
                // tag.
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", recharge.fixedToken);
                } else {
                    Log.d(recharge.fixedToken, anError.getErrorDetail());
                }

                BasePage.dismissProgress();
                String errorMessage = recharge.getResources().getString(StringResourceIds.error_occured);
                Toast.makeText(recharge, errorMessage, Toast.LENGTH_LONG).show();
                break;

            // The only difference from type 0 is that the generic error appears in a dialog
            // instead of a toast.
            default:
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", recharge.fixedToken);
                } else {
                    Log.d(recharge.fixedToken, anError.getErrorDetail());
                }

                BasePage.dismissProgress();
                String errorMessageNew = recharge.getResources().getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error,recharge,errorMessageNew);
                break;
        }
    }
}
