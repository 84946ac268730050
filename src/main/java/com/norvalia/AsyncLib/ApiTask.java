/*
 * Builds SOAP requests for two service calls and queues them on the shared Volley queue in
 * AppController; the constructor chooses the call by setting type. Type 0 builds a DAGOL envelope
 * from the sessionId, btId and ctId fields and sends it through fetchOffers, while any other type
 * builds a GPM envelope and sends it inline. SoapRequest reads the envelope back from an instance
 * field when Volley asks for the body, so that field must be set before the request is queued.
 * Each run replaces the shared static offerList or modeList with a new empty list.
 */
package com.norvalia.AsyncLib;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.RequestTextHelpers;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListCallback;
import com.crashlytics.android.Crashlytics;
import com.dradazo.BaseActivity;
import com.dradazo.DTHActivation_connection;

import java.util.ArrayList;

public final class ApiTask {

    /**
     * Chooses the branch in execute. The no-argument constructor sets 0, the activity-and-callback
     * constructor sets 1 and the view constructor sets 2; any value other than 0 takes the
     * payment-mode branch.
     */
    public final int type;
    /**
     * Static, so every ApiTask shares the same list, and each run of the matching branch replaces
     * it.
     */
    public static ArrayList offerList;
    public static ArrayList modeList;
    public Object context;
    public Object activity;
    public Object btId;
    public Object ctId;
    public Object helper;
    public Object sessionId;
    /**
     * In type 0 this holds the finished DAGOL envelope, which SoapRequest mode 1 sends. In the
     * other branch it holds only the plain GPM text, before wrapping.
     */
    public Object response;
    public Object requestType;
    public Object statusView;
    public Object dateView;
    public Object amountView;
    public Object icon;

    public ApiTask() {
        this.type = 0;
    }

    /**
     * Views are stored by position into general Object fields, not by matching names: amountLabel
     * goes into response, statusLabel into ctId, and so on.
     */
    public ApiTask(LinearLayout layout, Button topupBtn, Button requestBtn, ImageView arrowIcon, ImageView typeIcon,
                   TextView amountLabel, TextView dateLabel, TextView statusLabel, TextView bcLabel, TextView lcLabel,
                   TextView mobileLabel, TextView operatorLabel) {
        this.type = 2;
        this.context = layout;
        this.activity = topupBtn;
        this.sessionId = requestBtn;
        this.icon = arrowIcon;
        this.requestType = typeIcon;
        this.response = amountLabel;
        this.btId = dateLabel;
        this.ctId = statusLabel;
        this.helper = bcLabel;
        this.amountView = lcLabel;
        this.dateView = mobileLabel;
        this.statusView = operatorLabel;
    }

    public ApiTask(BaseActivity activity, ListCallback callback) {
        this.type = 1;
        this.ctId = "";
        this.activity = activity;
        this.context = callback;
    }

    public void execute() {
        switch (type) {
            case 0: {
                this.requestType = "DA_GetOfferList";
                new BasePage();
                offerList = new ArrayList();

                BasePage.showProgressDialog((DTHActivation_connection) context);

                // Each helper call appends a value, then the closing tag plus the next opening
                // tag. sessionId, btId and ctId are cast to String, so they must hold strings when
                // execute runs.
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DAGOL</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.smsPin, "</SMSPWD><SID>");
                builder.append((String) sessionId);
                builder.append("</SID><BTID>");
                com.norvalia.NPSession.appendBoth(builder, (String) btId, "</BTID><CTID>");
                response = BasePage.buildSoapEnvelope(
                        android.support.v4.media.session.a.append(builder, (String) ctId, "</CTID></MRREQ>"),
                        (String) requestType);

                // Exceptions are only printed here; fetchOffers also catches and logs its own.
                try {
                    fetchOffers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                this.requestType = "GetPaymentMode";
                new BasePage();

                // The cast needs activity to be a BaseActivity, which only the (BaseActivity,
                // ListCallback) constructor stores.
                helper = new DatabaseHelper((BaseActivity) activity);
                modeList = new ArrayList();

                BasePage.showProgressDialog((BaseActivity) activity);

                String localRequestType = (String) this.requestType;

                // This always holds, because requestType was set just above, so the GPM text is
                // always built before it is wrapped.
                if (localRequestType.equals("GetPaymentMode")) {
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                    com.norvalia.NPSession.appendBoth(builder, "GPM", "</REQTYPE><MOBILENO>");
                    com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                    // The SMS pin is trimmed here but appended untrimmed in the DAGOL message.
                    response = builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString();
                }
                // The wrapped envelope goes into btId, not response. SoapRequest's default branch,
                // used with mode 3 below, reads btId, so the mode and this field must match.
                btId = BasePage.buildSoapEnvelope((String) response, (String) requestType);

                try {
                    String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                    SoapRequest request = new SoapRequest(this, url,
                            new com.airbnb.lottie.network.e(this, 12),
                            new com.google.firebase.platforminfo.c(this, 13), 3);
                    // Passes 60 * 1000 = 60000 to the retry policy object.
                    request.setRetryPolicy(new com.android.volley.e(60 * 1000));
                    AppController.getInstance().addToRequestQueue(request, "PMode_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Queues a POST with SoapRequest mode 1, which sends the response field, so execute must have
     * put the DAGOL envelope there first. Errors raised while building or queuing are printed and
     * logged to Crashlytics. Replies and network errors go to the two listener objects built with
     * this task.
     */
    public void fetchOffers() {
        try {
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            SoapRequest request = new SoapRequest(this, url,
                    new com.airbnb.lottie.network.e(this, 6),
                    new com.google.firebase.platforminfo.c(this, 7), 1);
            request.setRetryPolicy(new com.android.volley.e(60 * 1000));
            AppController.getInstance().addToRequestQueue(request, "DTHOffer_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
