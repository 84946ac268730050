/*
 * Handles replies for the discount-matrix screen: network failures, the slab-discount JSON reply
 * and the list of slab pattern groups. The kind value only picks the label that prefixes error
 * dialogs and log tags: 1 gives "DiscountMatrix" and any other value gives "SlabDiscountMatrix".
 * onResponse cuts the JSON object out of the raw string and reads MRRESP. On status 0 it turns
 * STMSG into DiscoutSlabgese beans shown through DiscountMatrix.showSlabDialog, and any other
 * status shows STMSG as the error text. run stores the groups on the owner before asking it to
 * fill the pattern spinner.
 */
package com.dradazo;

import com.norvalia.BasePage;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.DiscoutSlabgese;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DiscountMatrixCallback implements com.norvalia.InterfaceLib.ListCallback, com.android.volley.Response.ErrorListener, com.android.volley.Response.Listener {
    /**
     * Screen whose resources supply the error texts and against which every dialog is shown.
     */
    public final DiscountMatrix owner;
    /**
     * Selects the error label: 1 for DiscountMatrix, anything else for SlabDiscountMatrix.
     */
    public final int kind;

    public DiscountMatrixCallback(DiscountMatrix owner,int i) {
        this.kind = i;
        this.owner = owner;
    }

     @Override
     public void onErrorResponse(VolleyError volleyError) {

         // The default branch sits first but still catches only values other than 1; each branch
         // logs, reports to Crashlytics and dismisses progress before picking a dialog text.
         switch (this.kind)
         {
             // SlabDiscountMatrix
             default:
                 com.android.volley.VolleyLog.d("SlabDiscountMatrix", "Error: " + volleyError.getMessage());
                 Crashlytics.logException(volleyError);
                 BasePage.dismissProgress();
                 // Order matters: in Volley, NoConnectionError extends NetworkError, so it has to
                 // be tested before the NetworkError branch or no-connection failures would get
                 // the generic network text.
                 if (volleyError instanceof com.android.volley.TimeoutError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "SlabDiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.timeout) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 } else if (volleyError instanceof com.android.volley.NoConnectionError) {
                     // The no-connection text is shown alone, without the try-again suffix the
                     // other cases append.
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "SlabDiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.checkinternet));
                     return;
                 } else if (volleyError instanceof com.android.volley.AuthFailureError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "SlabDiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.networkAuth) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 } else if (volleyError instanceof com.android.volley.ServerError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "SlabDiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.serverError) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 } else if (volleyError instanceof com.android.volley.NetworkError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "SlabDiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.networkError) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 } else {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "SlabDiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.error_occured) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 }

             // DiscountMatrix
             case 1:
                 // Same chain as the default branch, with the DiscountMatrix label in the log tag
                 // and the dialog text.
                 com.android.volley.VolleyLog.d("DiscountMatrix", "Error: " + volleyError.getMessage());
                 Crashlytics.logException(volleyError);
                 BasePage.dismissProgress();
                 if (volleyError instanceof com.android.volley.TimeoutError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "DiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.timeout) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 } else if (volleyError instanceof com.android.volley.NoConnectionError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "DiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.checkinternet));
                     return;
                 } else if (volleyError instanceof com.android.volley.AuthFailureError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "DiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.networkAuth) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 } else if (volleyError instanceof com.android.volley.ServerError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "DiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.serverError) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 } else if (volleyError instanceof com.android.volley.NetworkError) {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "DiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.networkError) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 } else {
                     BasePage.showMessageDialog(CommonIds.error, this.owner, "DiscountMatrix  " + this.owner.getResources().getString(StringResourceIds.error_occured) + " " + this.owner.getResources().getString(StringResourceIds.tryAgain));
                     return;
                 }
         }


    }

    @Override
    public void onResponse(Object result) {
        String response = (String)result;
        BasePage.dismissProgress();

        JSONObject obj;
        // Only the span from the first '{' to the last '}' is parsed, so surrounding text is
        // dropped: "ok{\"A\":1}\n" becomes "{\"A\":1}". With a '{' but no '}', lastIndexOf gives
        // -1, the end index becomes 0, and parsing fails either in substring or on an empty
        // string.
        try {
            // A response with no '{' makes substring throw StringIndexOutOfBoundsException,
            // which is treated as a parse error.
            obj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            obj = null;
        }

        // Parse failures never reach the MRRESP handling; they only show the parsing dialog.
        if(obj == null) {
            BasePage.showMessageDialog(CommonIds.error, this.owner, "Data Parsing Error");
        } else {
            ArrayList list = new ArrayList<>();

            try {
                // A missing MRRESP or STCODE throws, and the catch below turns that into the
                // parsing dialog.
                JSONObject mrresp = obj.getJSONObject("MRRESP");
                int statusCode = mrresp.getInt("STCODE");
                if(statusCode == 0) {
                    JSONArray jsonArray;
                    DiscoutSlabgese aBean;
                    JSONObject jObj;
                    if(!list.isEmpty()) {
                        list.clear();
                    }

                    // STMSG arrives either as an array of rows or as a single object. Both shapes
                    // map the same six keys, SN, DP, DR, MINAMT, MAXAMT and SPNAME, onto one bean
                    // each, and a missing key aborts the whole list.
                    if(mrresp.get("STMSG") instanceof JSONArray) {
                        jsonArray = mrresp.getJSONArray("STMSG");

                        for(int i = 0; i < jsonArray.length(); ++i) {
                            jObj = jsonArray.getJSONObject(i);
                            aBean = new DiscoutSlabgese();
                            aBean.setServiceName(jObj.getString("SN"));
                            aBean.setDiscPer(jObj.getString("DP"));
                            aBean.setDiscRs(jObj.getString("DR"));
                            aBean.setMinAmt(jObj.getString("MINAMT"));
                            aBean.setMaxAmt(jObj.getString("MAXAMT"));
                            aBean.setSlabPatternName(jObj.getString("SPNAME"));
                            list.add(aBean);
                        }
                    } else {
                        jObj = mrresp.getJSONObject("STMSG");
                        aBean = new DiscoutSlabgese();
                        aBean.setServiceName(jObj.getString("SN"));
                        aBean.setDiscPer(jObj.getString("DP"));
                        aBean.setDiscRs(jObj.getString("DR"));
                        aBean.setMinAmt(jObj.getString("MINAMT"));
                        aBean.setMaxAmt(jObj.getString("MAXAMT"));
                        aBean.setSlabPatternName(jObj.getString("SPNAME"));
                        list.add(aBean);
                    }

                    // Only an empty STMSG array reaches the no-data message, since the
                    // single-object branch always adds one bean.
                    if(!list.isEmpty()) {
                        DiscountMatrix.showSlabDialog(this.owner, list);
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, this.owner, "Success: No Data Found!");
                    }
                } else {
                    // A non-zero status shows STMSG as the dialog text and builds no list.
                    BasePage.showMessageDialog(CommonIds.error, this.owner, mrresp.getString("STMSG"));
                }
            } catch (Exception e) {
                // Field and shape errors print the stack trace and show a parse error dialog.
                e.printStackTrace();
                // Progress was already dismissed on entry; it is dismissed again before the
                // parsing dialog.
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, this.owner, "Data Parsing Error");
            }
        }

    }

    @Override
    public void run(ArrayList groupList) {
        // The groups are assigned before populatePatternSpinner is called, and progress is
        // dismissed only after both steps.
        this.owner.groupList = groupList;
        this.owner.populatePatternSpinner();
        BasePage.dismissProgress();
    }
}
