/*
 * Handles a click on the DTH refresh screen by first checking that a service is chosen and a
 * customer id is typed. If either is missing, an error dialog is shown and nothing is sent.
 * Otherwise, when the network is up, it shows a progress dialog and posts a SOAP request of type
 * GDREF. The string reply goes asynchronously to ResponseHandler2 with code 12.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

/**
 * Holds the screen it reads its inputs from and a dialog builder given by the caller.
 */
public final class DthRefreshClickListener implements View.OnClickListener {
    public final DTHRefresh activity;
    public final AlertDialog.Builder builder;

    public DthRefreshClickListener(DTHRefresh activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }


    @Override
    public final void onClick(View v) {
        DTHRefresh act = this.activity;

        boolean connection;
        String responseString;
        ANRequest.PostRequestBuilder taggedRequest;
        Priority priority;
        ANRequest.PostRequestBuilder request;
        // The service check runs first, so when both inputs are missing only the service message
        // is shown.
        if (act.serviceId.equals("")) {
            responseString = "Please Select Service";
            BasePage.showMessageDialog(CommonIds.error, act, responseString);
        } else if (act.customerIdInput.length() == 0) {
            responseString = act.getResources().getString(StringResourceIds.plsselctid);
            BasePage.showMessageDialog(CommonIds.error, act, responseString);
        } else {

            try {
                // Without a connection the user gets the no-internet dialog and no progress dialog
                // is opened; any exception thrown while building or queueing the request is only
                // printed.
                connection = BasePage.isNetworkConnected(act);
                if (connection) {
                    BasePage.showProgressDialog(act);
                    request = AndroidNetworking.post("https://b2b.rechargehub.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml");
                    // Only the typed customer id is HTML-encoded before it goes into the XML; the
                    // session mobile number and SMS pin are only trimmed.
                    responseString = "<MRREQ><REQTYPE>GDREF</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><SERID>" + act.serviceId + "</SERID><MOBILE>" + TextUtils.htmlEncode(act.customerIdInput.getText().toString()) + "</MOBILE></MRREQ>";
                    // The envelope is built with the same action name that the request is tagged
                    // with on the next line.
                    String xmlString = BasePage.buildSoapEnvelope(responseString, "GetDTHRefresh");
                    taggedRequest = request.addByteBody(xmlString.getBytes()).setTag("GetDTHRefresh");
                    priority = Priority.HIGH;
                    // The reply is handled later on the callback, so onClick returns right after
                    // queueing.
                    taggedRequest.setPriority(priority).build().getAsString(new ResponseHandler2(this, 12));
                } else {
                    BasePage.showMessageDialog(CommonIds.error, act, act.getResources().getString(StringResourceIds.checkinternet));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
