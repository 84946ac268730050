/*
 * Sends two SOAP calls: fetchTopupList asks for a member's top-ups between two dates (GTL), and
 * mapDevice registers a device id (MDI). Each one builds MRREQ text, wraps it with
 * BasePage.buildSoapEnvelope and queues a request on the AppController queue with 60000 passed to
 * the retry policy. The top-up envelope is stored in the static topupResponse, which
 * SoapBodyRequest variant 14 reads. The device envelope is stored in the instance field
 * tokenResponse, which SoapRequest mode 2 reads. Most fields are static, so values set by one
 * instance are seen by every other.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.RequestTextHelpers;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.dradazo.ApiCallbackHandler;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public final class TopupListTask {
    public Object requestName;
    public Context context;
    public Object listener;
    public JSONObject jsonRequest;
    public JSONObject jsonResponse;
    public Object deviceId;
    /**
     * memberId and lastError start as empty strings; the other static strings stay null until
     * assigned.
     */
    public static String memberId = "";
    public static String topupResponse;
    public static String fromDate;
    public static String toDate;
    public static String requestType;
    public Serializable tokenResponse;
    public static String tokenHint;
    public static String memberCodeKey;
    public static String firmNameKey;
    public static String topupDateKey;
    public static String topupAmtKey;
    public static String orderDateKey;
    public static String orderAmtKey;
    public static String paymentModeKey;
    public static String statusText;
    public static String messageText;
    public static String titleText;
    public static String pendingFlag;
    public static String bodyText;
    public static String lastResult;
    public static String lastError = "";
    public Object page;
    /** The rows of the last top-up list reply (shown by TopupListReport), and the row being read. */
    public static ArrayList topupList;
    public Object currentTopup;

    /**
     * memberId, fromDate and toDate are static even though they are assigned through this, so each
     * new task replaces the values that any existing task would send. The seven key strings are
     * also static and get fixed upper-case names.
     */
    public TopupListTask(Context context, ApiCallbackHandler listener, String memberId, String fromDate, String toDate) {
        this.context = context;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.memberId = memberId;
        firmNameKey = "FIRMNAME";
        memberCodeKey = "MEMBERCODE";
        orderDateKey = "ORDERDATE";
        orderAmtKey = "ORDERAMT";
        paymentModeKey = "PAYMENTMODE";
        topupDateKey = "TOPUPDATE";
        topupAmtKey = "TOPUPAMT";
        this.listener = listener;
    }

    public void fetchTopupList() {
        requestType = "GetTopupList";
        page = new BasePage();
        ArrayList topupList = new ArrayList();
        topupList.clear();

        BasePage.showProgressDialog(context);

        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GTL</REQTYPE><MOBILENO>");
        com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
        // The pin comes from RequestHelpers.appendSmsPin here, while mapDevice appends
        // SessionGlobals.smsPin itself.
        com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><MEMBERCODE>");
        com.norvalia.NPSession.appendBoth(builder, memberId, "</MEMBERCODE><FDT>");
        com.norvalia.NPSession.appendBoth(builder, fromDate, "</FDT><TDT>");

        String xmlString = android.support.v4.media.session.a.append(builder, toDate, "</TDT></MRREQ>");

        // This must be set before queueing, because variant 14 reads this static field only when
        // Volley builds the body.
        topupResponse = BasePage.buildSoapEnvelope(xmlString, requestType);

        try {
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            // Method 1 is POST and variant 14 selects topupResponse as the body. The first
            // listener object receives the reply and the second receives errors.
            SoapBodyRequest request = new SoapBodyRequest(1, url, new com.airbnb.lottie.network.c(this, 13), new com.airbnb.lottie.network.e(this, 13), 14);
            request.setRetryPolicy(new com.android.volley.e(60 * 1000));
            AppController.getInstance().addToRequestQueue(request, "TopupList_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * With showDialog false the device is mapped without a progress dialog. deviceId is cast to
     * String and is not set by either constructor, so the caller must assign it first.
     */
    public void mapDevice(boolean showDialog) {
        requestName = "MapDeviceID";
        new BasePage();
        if (showDialog) {
            BasePage.showProgressDialog(context);
        }

        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MDI</REQTYPE><MOBILENO>");
        com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
        RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.smsPin, "</SMSPWD><DEVID>");
        String mapRequest = com.norvalia.StringJoin.appendAndGet(builder, (String) deviceId, "</DEVID></MRREQ>");

        // tokenResponse is typed Serializable but holds the envelope String, and SoapRequest mode
        // 2 casts it back.
        tokenResponse = BasePage.buildSoapEnvelope(mapRequest, (String) requestName);

        try {
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            SoapRequest request = new SoapRequest(this, url,
                    new com.google.firebase.platforminfo.c(this, 8),
                    new com.google.mlkit.common.model.d(this, 8), 2);
            request.setRetryPolicy(new com.android.volley.e(60 * 1000));
            AppController.getInstance().addToRequestQueue(request, "Token_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets no fields, so context, listener and deviceId stay null until the caller assigns them.
     */
    public TopupListTask() {}

}
