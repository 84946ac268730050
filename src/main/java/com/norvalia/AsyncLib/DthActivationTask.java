/*
 * Builds a DAGBCL request from the mobile number, SMS pin and sessionId, wraps it in a SOAP
 * envelope and queues it on the shared Volley queue. fetchBclList stores the envelope in the
 * response field and then calls sendRequest, because SoapRequest mode 0 reads that field as the
 * body. context and sessionId must be set before fetchBclList runs. The three static lists are
 * recreated empty on each call and shared by all instances.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.RequestTextHelpers;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.Bean;
import com.crashlytics.android.Crashlytics;
import com.dradazo.DthSpinnerPopulator;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DthActivationTask {
    public String sessionId;
    public String smsPassword;
    public Context context;
    public Bean bean;
    public String requestName;
    public BasePage page;
    public JSONObject jsonRequest;
    public JSONObject jsonResponse;
    public String response;
    public static ArrayList bclList;
    public static ArrayList pendingList;
    public static ArrayList cacheList;
    public DthSpinnerPopulator helper;
    public Object shield;
    public Object extra;
    public Object extraData;

    public void fetchBclList() {
        requestName = "DA_GetBCLList";
        page = new BasePage();
        bclList = new ArrayList();
        cacheList = new ArrayList();
        pendingList = new ArrayList();

        // The progress dialog is shown before the request is built and queued.
        BasePage.showProgressDialog(context);

        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DAGBCL</REQTYPE><MOBILENO>");
        com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
        RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.smsPin, "</SMSPWD><SID>");
        response = BasePage.buildSoapEnvelope(
                com.norvalia.StringJoin.appendAndGet(builder, sessionId, "</SID></MRREQ>"), requestName);

        try {
            // Exceptions here are only printed; sendRequest also catches its own and logs them to
            // Crashlytics.
            sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendRequest() {
        try {
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            SoapRequest request = new SoapRequest(this, url,
                    new jmjou.e(this, 5),
                    new com.airbnb.lottie.network.c(this, 6), 0);
            request.setRetryPolicy(new com.android.volley.e(60 * 1000));
            AppController.getInstance().addToRequestQueue(request, "DTHActivation_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

}
