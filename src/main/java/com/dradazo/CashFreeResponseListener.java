/*
 * Handles the string reply to a CashFree request made from NewCashFreePG. It cuts the JSON out of
 * the raw text and reads the MRRESP object, where an integer STCODE of 0 means success. When the
 * activity's chargeType is 3, it stores the order id and token on the activity and asks the user
 * to confirm the mobile number and amount in a dialog. For any other chargeType, it rebuilds the
 * static NewCashFreePG.chargeList from CHGDET and binds it to chargesRecyclerView. Network errors,
 * a non-zero STCODE and parse failures all end with the progress indicator dismissed and an error
 * dialog, while an empty reply only dismisses the progress indicator.
 */
package com.dradazo;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AdapterLib.MultiTypeListAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ChargeSlab;
import com.norvalia.ModuleLayoutResources;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CashFreeResponseListener implements StringRequestListener {

    /**
     * Screen that this listener both reads (chargeType, customerMobile, amountField,
     * alertDialogBuilder, chargesRecyclerView) and writes (orderId, pendingReference,
     * pendingObject, responseBean).
     */
    public final NewCashFreePG activity;

    public CashFreeResponseListener(NewCashFreePG activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError anError) {
        BasePage.dismissProgress();
        int errorCode = anError.getErrorCode();  // Error code retrieval

        // The dialog shows the generic error_occured string from resources, whatever the error
        // code is.
        String errorMessageDefault = activity.getResources().getString(StringResources.error_occured);

        // Show the error message dialog
        BasePage.showMessageDialog(DrawableResources.error, activity, errorMessageDefault);
    }

    @Override
    public void onResponse(String response) {
        NewCashFreePG activity = this.activity;
        BasePage.dismissProgress();

        // An empty reply skips all parsing, so only the dismissal above runs and no dialog
        // appears.
        if (!response.isEmpty()) {
            // The JSON is cut from the first '{' to the last '}', so any text around it is
            // ignored. With no '{', indexOf gives -1 and substring throws, and the catch below
            // turns that into the generic error dialog.
            try {
                BasePage.dismissProgress();

                // Extract JSON object containing response data
                JSONObject jsonObject = new JSONObject(
                        response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                ).getJSONObject("MRRESP");

                // getInt throws for a missing or non-numeric STCODE, which sends control to the
                // catch. Only 0 takes the success branch, and any other code shows STMSG as the
                // error text.
                int statusCode = jsonObject.getInt("STCODE");
                String message = jsonObject.getString("STMSG");

                if (statusCode == 0) {
                    BasePage.dismissProgress();

                    // Extract response data
                    JSONObject responseData = jsonObject.getJSONObject("STMSG");

                    // Handle specific chargeType responses
                    if (activity.chargeType == 3) {
                        // orderId and the TOKEN value, kept in pendingReference, stay on the
                        // activity after this method returns.
                        activity.orderId = responseData.getString("ORDID");
                        // These three values are discarded, but getString still throws
                        // JSONException when a key is missing. A reply lacking NOTURL, APPID or
                        // EMAIL therefore fails as a whole and ends in the generic error dialog.
                        responseData.getString("NOTURL");
                        responseData.getString("APPID");
                        responseData.getString("EMAIL");
                        activity.pendingReference = responseData.getString("TOKEN");
                    } else {
                        // For every other chargeType, the static list is replaced by an empty one
                        // before CHGDET rows are added, so rows from an earlier reply do not pile
                        // up.
                        NewCashFreePG.chargeList = new ArrayList<>();
                    }

                    // If chargeType is 3, show payment confirmation
                    if (activity.chargeType == 3) {
                        BasePage.dismissProgress();
                        // The text is built from the activity's customerMobile and whatever is
                        // typed in amountField. Example: mobile 9000000000 and amount 250 give
                        // "Mobile No.: 9000000000", a newline, then "Amount : 250".
                        String pendingMessage = "Mobile No.: " + activity.customerMobile + "\n" +
                                "Amount : " + activity.amountField.getText().toString();

                        // Show AlertDialog for payment confirmation
                        activity.alertDialogBuilder.setTitle(StringResources.app_name);
                        activity.alertDialogBuilder.setIcon(DrawableResources.confirmation);
                        activity.alertDialogBuilder.setMessage(pendingMessage);

                        // CONFIRM passes this listener with action 11 to
                        // MultiActionDialogListener, and CANCEL uses ChoiceClickListener 3.
                        // setCancelable(false) stops back presses and outside taps from closing
                        // the dialog, so one of the two buttons must be pressed.
                        activity.alertDialogBuilder.setPositiveButton("CONFIRM",
                                new MultiActionDialogListener(this, 11));
                        activity.alertDialogBuilder.setNegativeButton("CANCEL", new ChoiceClickListener(3));

                        activity.alertDialogBuilder.setCancelable(false);
                        activity.alertDialogBuilder.show();
                    } else {
                        // Handle Charge Details
                        Object chargeDetails = responseData.get("CHGDET");
                        // The raw CHGDET value, whether array or object, is kept on the activity
                        // as pendingObject before it is parsed.
                        activity.pendingObject = chargeDetails;

                        // CHGDET may be an array or a single object, and both yield one header row
                        // followed by one row per slab. Any other type adds nothing, so the
                        // adapter below is given an empty list.
                        if (chargeDetails instanceof JSONArray) {
                            // Handle case where charge details are an array
                            BasePage.dismissProgress();
                            JSONArray chgdetJsonArr = responseData.getJSONArray("CHGDET");

                            // Loop through charge details; the first element is always read
                            int i = 0;
                            // The do-while reads index 0 before checking the length, so an empty
                            // array makes getJSONObject(0) throw and the catch shows the generic
                            // error. Example: two slabs give three rows, with the header at
                            // position 0 and the slabs at 1 and 2.
                            do {
                                // The header row of column titles (Mode, Slab, Charges) is added
                                // only on the first pass, so it always sits at position 0.
                                if (i == 0) {
                                    // Add header records
                                    activity.responseBean = new ChargeSlab();
                                    activity.responseBean.type = "Mode";
                                    activity.responseBean.subType = "";
                                    activity.responseBean.minAmount = "";
                                    activity.responseBean.maxAmount = "Slab";
                                    activity.responseBean.chargeAmount = "Charges";
                                    NewCashFreePG.chargeList.add(activity.responseBean);
                                }

                                // Add charge details
                                activity.responseBean = new ChargeSlab();
                                JSONObject chgdetObj = chgdetJsonArr.getJSONObject(i);
                                activity.responseBean.type = chgdetObj.getString("TYPE");
                                activity.responseBean.subType = chgdetObj.getString("SUBT");
                                activity.responseBean.minAmount = chgdetObj.getString("MINAMT");
                                activity.responseBean.maxAmount = chgdetObj.getString("MAXAMT");
                                // CHGTYPE is read only so that a missing key throws; its value is
                                // not stored.
                                chgdetObj.getString("CHGTYPE");
                                activity.responseBean.chargeAmount = chgdetObj.getString("CHGAMT");
                                NewCashFreePG.chargeList.add(activity.responseBean);
                                i++;
                            } while (i < chgdetJsonArr.length());
                        } else if (chargeDetails instanceof JSONObject) {
                            // Handle case where charge details are a single object
                            BasePage.dismissProgress();

                            // Add header records
                            activity.responseBean = new ChargeSlab();
                            activity.responseBean.type = "Mode";
                            activity.responseBean.subType = "";
                            activity.responseBean.minAmount = "";
                            activity.responseBean.maxAmount = "Slab";
                            activity.responseBean.chargeAmount = "Charges";
                            NewCashFreePG.chargeList.add(activity.responseBean);

                            // Add charge details
                            JSONObject chgdetObj = responseData.getJSONObject("CHGDET");
                            activity.responseBean = new ChargeSlab();
                            activity.responseBean.type = chgdetObj.getString("TYPE");
                            activity.responseBean.subType = chgdetObj.getString("SUBT");
                            activity.responseBean.minAmount = chgdetObj.getString("MINAMT");
                            activity.responseBean.maxAmount = chgdetObj.getString("MAXAMT");
                            chgdetObj.getString("CHGTYPE");
                            activity.responseBean.chargeAmount = chgdetObj.getString("CHGAMT");
                            NewCashFreePG.chargeList.add(activity.responseBean);
                        }

                        BasePage.dismissProgress();

                        // Set up charge adapter
                        MultiTypeListAdapter chargeAdapter = new MultiTypeListAdapter(
                                activity, NewCashFreePG.chargeList, ModuleLayoutResources.chgdetails_custom_row);

                        // A new adapter using the chgdetails_custom_row layout, plus a fresh
                        // LinearLayoutManager built from the RecyclerView's own context, replaces
                        // whatever was bound before.
                        LinearLayoutManager manager = new LinearLayoutManager(activity.chargesRecyclerView.getContext());
                        activity.chargesRecyclerView.setLayoutManager(manager);
                        activity.chargesRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        activity.chargesRecyclerView.setAdapter(chargeAdapter);
                    }

                } else {
                    // Handle error response
                    BasePage.showMessageDialog(DrawableResources.error, activity, message);
                    BasePage.dismissProgress();
                }
                BasePage.dismissProgress();

            } catch (Exception e) {
                // Handle exceptions
                BasePage.dismissProgress();
                // Any failure inside the try, whether JSON or otherwise, ends here: the stack
                // trace is printed and the generic error_occured dialog is shown.
                e.printStackTrace();

                String errorMessage = activity.getResources().getString(StringResources.error_occured);
                BasePage.showMessageDialog(DrawableResources.error, activity, errorMessage);
            }
        }
    }

}
