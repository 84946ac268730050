/*
 * Sends a request for the topups received between two dates, filtered by a status code and a
 * payment-mode code, to the service endpoint through the app's request queue. The constructor
 * stores the dates and codes and sets the static key names (ORDERDATE, ORDERAMT and the rest) used
 * to read a reply row. requestTopupReceiveList then resets the shared list, shows a progress
 * dialog, builds the MRREQ XML, wraps it with buildSoapEnvelope and queues it. Most fields are
 * static, so the most recent constructor call sets them for every instance.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.RequestTextHelpers;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.TopupChildBean;
import com.norvalia.BeansLib.TopupGroupBean;
import com.crashlytics.android.Crashlytics;
import com.dradazo.ApiCallbackHandler;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TopupReceiveListTask {

    /**
     * Static, and replaced by a fresh empty list at the start of each request, so rows from an
     * earlier request are dropped.
     */
    public static ArrayList topupList = null;

    public final Context context;

    public static String fromDate, toDate;
    public TopupChildBean responseBean;
    public TopupGroupBean topupResponse;
    public BasePage basePage;
    public static String orderIdValue, orderDateKey, orderAmtKey, paymentModeKey,
            topupDateKey, topupAmtKey, pendingValue, topupByKey;
    public JSONObject requestJson, responseJson;
    public Object data;

    public static String responseCode, errorMessage, responseXml, sessionToken, requestId, pendingAmount, emptyText = "";
    /**
     * The reply text and, while a row is read, its values (ORDERDATE, ORDERAMT, PAYMENTMODE,
     * TOPUPDATE, TOPUPAMT and TOPUPBY, in that order), as the reply handler keeps them.
     */
    public static String responseText, receiveId, receiveDate, receiveAmount, sender, receiveMode, receiver;
    public static String requestType;
    public ArrayList items;

    public final int payMode;
    public final int status;
    public final ApiCallbackHandler settings;

    public TopupReceiveListTask(Context context, ApiCallbackHandler settings,
                             String fromDate, String toDate, int status, int payMode) {
        this.context  = context;
        // fromDate and toDate are static, so assigning through this changes them for every
        // instance.
        this.fromDate = fromDate;
        this.toDate   = toDate;

        orderDateKey   = "ORDERDATE";
        orderAmtKey    = "ORDERAMT";
        paymentModeKey = "PAYMENTMODE";
        topupDateKey   = "TOPUPDATE";
        topupAmtKey    = "TOPUPAMT";
        topupByKey     = "TOPUPBY";

        this.settings = settings;
        this.status   = status;
        this.payMode  = payMode;
    }
    public void requestTopupReceiveList() {
        requestType = "GetTopupReceiveList";
        basePage = new BasePage();
        topupList = new ArrayList();
        topupList.clear();

        // The dialog is shown before the request is queued. Nothing in this method dismisses it,
        // including when the catch below runs.
        BasePage.showProgressDialog(context);

        String FDT = fromDate;
        String TDT = toDate;

        // The body carries the mobile number, SMS PIN, an empty MEMBERCODE, the FDT and TDT dates,
        // and then status and payMode as the ST and PAYMODE values.
        StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>TRL</REQTYPE><MOBILENO>");
        com.norvalia.AppHelpers.appendMobileNo(sb, "</MOBILENO><SMSPWD>");
        com.norvalia.RequestHelpers.appendSmsPin(sb, "</SMSPWD><MEMBERCODE></MEMBERCODE><FDT>");
        com.norvalia.NPSession.appendBoth(sb, FDT, "</FDT><TDT>");
        RequestTextHelpers.appendBoth(sb, TDT, "</TDT><ST>");

        // Despite its name, responseXml receives the outgoing SOAP envelope, built with
        // requestType GetTopupReceiveList.
        responseXml = BasePage.buildSoapEnvelope(com.norvalia.StringJoin.appendObjectAndGet(sb.append(status).append("</ST><PAYMODE>"),
                payMode, "</PAYMODE></MRREQ>"), requestType);

        try{
            // The endpoint is baseUrl with service.asmx appended directly, so baseUrl must end
            // with a slash.
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            com.google.firebase.platforminfo.c jsObjRequest = new com.google.firebase.platforminfo.c(this, 14);
            com.google.mlkit.common.model.d jsObjRequestError = new com.google.mlkit.common.model.d(this, 14);
            SoapBodyRequest jsObjRequestParse = new SoapBodyRequest(1, url, jsObjRequest, jsObjRequestError, 15);

            jsObjRequestParse.setRetryPolicy(new com.android.volley.e(60000));
            AppController.getInstance().addToRequestQueue(jsObjRequestParse, "TRecv_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }


    }
