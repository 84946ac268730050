/*
 * Requests the GTRL list for the current mobile number and queues it through the app's request
 * queue. It keeps the key names of a reply row (FIRMNAME, ORDERID, WT, WTN and the rest) in static
 * fields. Of the three constructors, only the one taking a Context and listener stores a real
 * Context and sets those keys. requestTopupList casts context to Context, so that constructor must
 * be used before calling it.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;

import java.io.Serializable;
import java.util.ArrayList;

public final class TopupRequestList2 {
    /**
     * Static and replaced with a new list on each request, so it holds rows for the latest request
     * only.
     */
    public static ArrayList requestList = null;

    public Object context;

    public static String emptyText = "";
    public Object listener;
    public Object basePage;
    public static String responseXml;
    public static String requestType;
    public static String   firmNameKey,orderIdKey,orderAmtKey, memberCodeKey, topupAmtKey, bankNameKey,paymentModeKey,discPerKey,discRsKey,orderDateKey,wtKey,wtnKey;
    public static String orderIdValue, firmNameValue, orderAmtValue, memberCodeValue, topupAmtValue, bankNameValue,
            paymentModeValue, discPerValue, discRsValue, orderDateValue, wtValue;
    public Object smsPassword;
    public Object extra;
    public Serializable extraData;
    public Object bodyValue;
    public Object statusValue;
    public Object rawValue;

    /**
     * Every Object field starts as an empty string except smsPassword, which starts as "0".
     */
    public TopupRequestList2() {
        context = "";
        listener = "";
        basePage = "";
        smsPassword = "0";
        extra = "";
        extraData = "";
        bodyValue = "";
        statusValue = "";
        rawValue = "";
    }

    /**
     * Leaves every instance field null and sets none of the static key names.
     */
    public TopupRequestList2(int i) {
    }

    /**
     * The key names are static, so each instance built this way resets them for all instances.
     */
    public TopupRequestList2(Context context, com.norvalia.InterfaceLib.ItemListCallback listener) {
        this.context = context;
        this.listener = listener;

        firmNameKey = "FIRMNAME";
        orderIdKey = "ORDERID";
        orderAmtKey = "ORDERAMT";
        memberCodeKey = "MEMBERCODE";
        topupAmtKey = "TOPUPAMT";
        bankNameKey = "BANKNAME";
        paymentModeKey = "PAYMENTMODE";
        discPerKey = "DISCPER";
        discRsKey = "DISCRS";
        orderDateKey = "ORDERDATE";
        wtKey = "WT";
        wtnKey = "WTN";
    }


    public void requestTopupList(){
        requestType = "GetTopupRequestList";
        basePage = new BasePage();
        // The cast only works when context holds a Context, which the two-argument constructor
        // supplies.
        BasePage.showProgressDialog((Context) context);
        requestList = new ArrayList();

        // The body carries only the mobile number and the SMS PIN. The PIN is read directly from
        // SessionGlobals.smsPin and trimmed, so it must not be null.
        StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>GTRL</REQTYPE><MOBILENO>");
        com.norvalia.AppHelpers.appendMobileNo(sb, "</MOBILENO><SMSPWD>");

        // responseXml receives the outgoing envelope, labelled GetTopupRequestList.
        responseXml = BasePage.buildSoapEnvelope(sb.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString(),
                requestType);

        try{
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            jmjou.e jsObjRequest = new jmjou.e(TopupRequestList2.this, 13);
            com.airbnb.lottie.network.c jsObjRequestError = new com.airbnb.lottie.network.c(TopupRequestList2.this, 14);
            SoapBodyRequest jsObjRequestParse = new SoapBodyRequest(1, url, jsObjRequest, jsObjRequestError, 16);

            jsObjRequestParse.setRetryPolicy(new com.android.volley.e(60000));
            AppController.getInstance().addToRequestQueue(jsObjRequestParse, "TopupRequest_Req");
        } catch (Exception e) {
            // Errors are printed and sent to Crashlytics. The progress dialog shown above is not
            // dismissed here.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

}
