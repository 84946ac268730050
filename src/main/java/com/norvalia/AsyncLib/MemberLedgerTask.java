/*
 * Builds and queues two SOAP report requests against service.asmx: a member's outstanding balance
 * and a member ledger. The constructor sets static key names and inputs, and the matching fetch
 * method reads those statics, shows a progress dialog, wraps the body with
 * BasePage.buildSoapEnvelope and adds it to the AppController queue. Nearly every field is static
 * and shared, so constructing another task replaces the dates, member code and names that an
 * earlier task has not yet sent.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.OnReportLoadedListener;
import com.crashlytics.android.Crashlytics;
import com.dradazo.BaseActivity;
import com.dradazo.ResponseHandler2;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MemberLedgerTask {

    /**
     * fetchMemberLedger casts this to BaseActivity, so a ledger fetch needs a BaseActivity even on
     * a task built with a plain Context.
     */
    public final Context context;
    /**
     * Sent as the WT value in an outstanding request that has a member code, and passed first when
     * the GetMemberLedger body is built.
     */
    public final int requestCode;
    public BasePage basePage;
    public JSONObject outstandingJson;
    public JSONObject ledgerJson;

    // Outstanding fields
    public static ArrayList outstandingList;
    public static String memberRequestType;
    public static String outstandingRequestName;
    public static String outstandingRequestType;
    public static String outstandingResponse;

    // Ledger fields
    public static ArrayList ledgerList;
    public static String ledgerRequestXml;
    public static String ledgerRequestType;
    public static String ledgerRequestName;
    public static String ledgerResponse;
    public static String ledgerFromDate;
    public static String ledgerToDate;
    public static String ledgerToDateFilter;
    public static String ledgerDateTypeA;
    public static String ledgerDateTypeB;
    public static String ledgerRequestData;
    public static String ledgerRequestTypeName;

    // Utility fields
    public static String emptyPrefix = "";
    public static String ledgerEmptyPrefix = "";
    public static String ledgerSuffix;
    public static String memberIdField;
    public static String memberCodeField;
    public static String firmNameField;
    public static String refillField;
    public static String debitField;
    public static String receivedField;
    public static String outstandingField;
    public static String memberIdKey;
    public static String memberCodeKey;
    public static String firmNameKey;
    public static String refillKey;
    public static String trnDateKey;
    public static String particularsKey;
    public static String creditAmountKey;
    public static String debitAmountKey;
    public static String balanceKey;
    public Object ledgerHolder;
    /**
     * Holds a ResponseHandler2 or an OnReportLoadedListener, depending on which constructor ran.
     */
    public final Object listenerHolder;

    // Constructor for Ledger report
    public MemberLedgerTask(BaseActivity context, String fromDate, String toDate, ResponseHandler2 listener, String ledgerRequestTypeName, int requestCode) {
        this.context = context;
        ledgerFromDate = fromDate;
        ledgerToDateFilter = toDate;
        // The constructor's ledgerRequestTypeName argument is kept in ledgerToDate, which the
        // GetMemberLedger body receives as its last value; fetchMemberLedger takes its own name to
        // choose the branch.
        ledgerToDate = ledgerRequestTypeName;
        // Ledger reply key names, shared by every ledger task.
        trnDateKey = "TRNDATE";
        particularsKey = "PARTICULARS";
        creditAmountKey = "CRAMT";
        debitAmountKey = "DRAMT";
        balanceKey = "BALANCE";
        this.requestCode = requestCode;
        this.listenerHolder = listener;
    }

    // Constructor for Outstanding report
    public MemberLedgerTask(Context context, OnReportLoadedListener listener, String outstandingRequestName, int requestCode) {
        this.context = context;
        memberIdField = "MEMBERID";
        memberCodeField = "MEMBERCODE";
        firmNameField = "FIRMNAME";
        refillField = "REFILL";
        receivedField = "RECEIVED";
        debitField = "DEBIT";
        outstandingField = "OUTSTANDING";
        this.listenerHolder = listener;
        // Stored in a static, so the last outstanding constructor decides the member code that
        // every later fetch sends.
        memberRequestType = outstandingRequestName;
        this.requestCode = requestCode;
    }

    public void fetchMemberOutstanding() {
        // Set request name
        outstandingRequestName = "GetMemberOutstanding";

        basePage = new BasePage();

        // Initialize list to hold outstanding data
        outstandingList = new ArrayList<>();
        outstandingList.clear();

        BasePage.showProgressDialog((Context) this.context);

        String memberCode = memberRequestType;
        String requestType;
        // A null member code sends a body with only MOBILENO and SMSPWD, with no MCODE or WT.
        if (memberCode == null) {
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MO</REQTYPE><MOBILENO>");
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
            // A null smsPin throws NullPointerException here, before any request is queued; the
            // same holds in the member-code branch.
            requestType = builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString();
        } else {
            // Request for the given member code
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MO</REQTYPE><MOBILENO>");
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
            // Adds MCODE and an opening WT tag, then hands requestCode and the closing tags to
            // StringJoin.appendObjectAndGet, whose result becomes the body.
            requestType = com.norvalia.StringJoin.appendObjectAndGet(builder.append(com.norvalia.SessionGlobals.smsPin.trim())
                    .append("</SMSPWD><MCODE>").append(memberCode).append("</MCODE><WT>"), requestCode, "</WT></MRREQ>");
        }

        // Wrap the XML with SOAP envelope
        outstandingResponse = BasePage.buildSoapEnvelope(requestType, outstandingRequestName);
        try {
            String pageUrl;
            pageUrl = com.norvalia.AppSettings.baseUrl.concat("service.asmx");

            SoapBodyRequest memberOutstandingRequest = new SoapBodyRequest(
                    1,
                    pageUrl,
                    new com.google.mlkit.common.model.d(this, 11),
                    new jmjou.e(this, 10),
                    9);

            // Set retry policy
            memberOutstandingRequest.setRetryPolicy(new com.android.volley.e(60000));

            // Add the request to the request queue
            AppController.getInstance().addToRequestQueue(memberOutstandingRequest, "MO_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }


    /**
     * GetMemberLedger and GetMemberDiscLedger each build a body. Any other name leaves
     * ledgerRequestData as the previous call set it, or null if there was none, and a null name
     * throws NullPointerException at the switch. The same name is passed as the second argument to
     * buildSoapEnvelope.
     */
    public void fetchMemberLedger(String ledgerRequestTypeName) {
        // Set the request type
        ledgerRequestType = ledgerRequestTypeName;

        basePage = new BasePage();
        ledgerList = new ArrayList<>();
        ledgerList.clear();

        // Casting to BaseActivity means a context of any other type throws ClassCastException
        // here.
        BasePage.showProgressDialog((BaseActivity) this.context);

        switch (ledgerRequestType) {
            case "GetMemberLedger": {
                int rcode = requestCode;
                String ledgerFromDate = MemberLedgerTask.ledgerFromDate;
                String ledgerToDateFilter = MemberLedgerTask.ledgerToDateFilter;
                String ledgerToDate = MemberLedgerTask.ledgerToDate;
                ledgerRequestData = com.google.mlkit.vision.common.internal.c.O(
                        rcode,
                        ledgerFromDate,
                        ledgerToDateFilter,
                        ledgerToDate
                );
                break;
            }

            // The REQTYPE DLEDGER body leaves MEMBERCODE empty and sends only the from and to
            // dates; requestCode is not used in this branch.
            case "GetMemberDiscLedger": {
                String ledgerFromDate = MemberLedgerTask.ledgerFromDate;
                String ledgerToDateFilter = MemberLedgerTask.ledgerToDateFilter;
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DLEDGER</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><MEMBERCODE></MEMBERCODE><FDT>");
                com.norvalia.NPSession.appendBoth(builder, ledgerFromDate, "</FDT><TDT>");
                ledgerRequestData = android.support.v4.media.session.a.append(builder, ledgerToDateFilter, "</TDT></MRREQ>");
                break;
            }
        }

        // Wrap the request data in SOAP envelope
        ledgerResponse = BasePage.buildSoapEnvelope(ledgerRequestData, ledgerRequestType);

        // Send the network request
        try {
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            SoapBodyRequest memberLedgerRequest = new SoapBodyRequest(
                    1,
                    url,
                    new jmjou.e(this, 9),
                    new com.airbnb.lottie.network.c(this, 10),
                    7);

            // Set retry policy
            memberLedgerRequest.setRetryPolicy(new com.android.volley.e(60000));

            // Add request to the queue
            AppController.getInstance().addToRequestQueue(memberLedgerRequest, "ledger_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
