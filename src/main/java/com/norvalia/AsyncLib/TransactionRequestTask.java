/*
 * Builds one of six wallet or recharge requests, selected by a type string, wraps the XML in a
 * SOAP envelope and queues it through the app's request queue. Callers go through execute, which
 * stores the type in the static requestType, shows progress when showProgress is "TRUE", and then
 * calls sendRequest. The constructor fills static memberCode, gvCode, opCode and showProgress, so
 * a newer instance overwrites them for any older one. These fields change meaning by type:
 * memberCode is a member code, customer mobile or customer ID, and gvCode is a reason, STV value
 * or GV.
 */
package com.norvalia.AsyncLib;

import android.content.Context;
import android.text.TextUtils;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

public final class TransactionRequestTask {

    public final Context context;
    public static String requestType;
    /**
     * Static, shared by all instances, and set anew by each constructor call.
     */
    public static String memberCode, gvCode, opCode, emptyText = "", emptyValue = "", pendingCode, responseXml;
    public static String requestXml;
    /**
     * StringBuilder.append(double) writes the amount in Java's double form, so 100 is sent as
     * "100.0" and 99.5 as "99.5".
     */
    public final double amount;

    public final StringCallback listener;
    public static String showProgress;
    /**
     * Sent as WT only in MemberDebit and TopupTransfer.
     */
    public final int walletType;
    public JSONObject responseJson;

    public static String balanceKey, discountKey, lastResult;
    /** BALANCE, DISCOUNT and the outstanding amount of the last balance reply, as its handler reads them. */
    public static String balance, secondaryBalance, balanceNote;

    /**
     * Sets the static BALANCE and DISCOUNT key names each time an instance is created.
     */
    public TransactionRequestTask(Context context,
                               StringCallback listener,
                               String memberCode,
                               double amount,
                               int walletType,
                               String gvCode,
                               String opCode,
                               String showProgress) {

        this.context = context;
        TransactionRequestTask.memberCode = memberCode;
        this.amount = amount;
        this.walletType = walletType;
        TransactionRequestTask.gvCode = gvCode;
        TransactionRequestTask.opCode = opCode;

        balanceKey = "BALANCE";
        discountKey = "DISCOUNT";
        this.listener = listener;
        TransactionRequestTask.showProgress = showProgress;
    }

    /* =========================
       Build XML request
       ========================= */
    public final void sendRequest() {

        // A String switch throws NullPointerException on a null requestType, which is why execute
        // sets the type first. An unknown type matches no case, so requestXml keeps whatever an
        // earlier call left (null on the first call) and that value is wrapped and sent.
        switch (requestType) {

            case "GetBalance":
                requestXml = com.google.mlkit.vision.common.internal.c.n("BAL");
                break;

            case "MemberDebit": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DEB</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><MEMBERCODE>");
                // gvCode is trimmed and HTML-escaped into REASON, so a reason of "A & B" is sent
                // as "A &amp; B" and cannot break the XML. memberCode is trimmed but not escaped,
                // and both must be non-null.
                requestXml =
                        builder
                                .append(memberCode.trim())
                                .append("</MEMBERCODE><AMOUNT>")
                                .append(amount).append("</AMOUNT><REASON>")
                                .append(TextUtils.htmlEncode(gvCode.trim())).append("</REASON><WT>")
                                .append(walletType)
                                .append("</WT></MRREQ>")
                                .toString();
                break;
            }

            // Sends only the mobile number, PIN and amount. memberCode, gvCode, opCode and
            // walletType are ignored.
            case "RedeemDiscount": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>RED</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                // The PIN is taken directly from SessionGlobals.smsPin and trimmed, so it must not
                // be null.
                requestXml =
                        builder
                                .append(com.norvalia.SessionGlobals.smsPin.trim())
                                .append("</SMSPWD><AMT>")
                                .append(amount)
                                .append("</AMT></MRREQ>")
                                .toString();
                break;
            }

            // memberCode fills CMOBNO (the customer's mobile), opCode fills OPCODE, and gvCode
            // supplies the STV value.
            case "MobileRecharge": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MRCH</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><OPCODE>");
                com.norvalia.NPSession.appendBoth(builder, opCode, "</OPCODE><CMOBNO>");
                requestXml =
                        android.support.v4.media.session.a.append(
                                builder
                                        .append(memberCode.trim())
                                        .append("</CMOBNO><AMT>")
                                        .append(amount)
                                        .append("</AMT><STV>"),
                                gvCode,
                                "</STV></MRREQ>");
                break;
            }

            // Same layout as MobileRecharge, except memberCode goes into CID instead of CMOBNO.
            case "DTHRecharge": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DRCH</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><OPCODE>");
                com.norvalia.NPSession.appendBoth(builder, opCode, "</OPCODE><CID>");
                requestXml =
                        android.support.v4.media.session.a.append(
                                builder
                                        .append(memberCode.trim())
                                        .append("</CID><AMT>")
                                        .append(amount)
                                        .append("</AMT><STV>"),
                                gvCode,
                                "</STV></MRREQ>");
                break;
            }

            // STV is fixed at 0 and gvCode is not used.
            case "PostPaidBillPay": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>PPB</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><OPCODE>");
                com.norvalia.NPSession.appendBoth(builder, opCode, "</OPCODE><CMOBNO>");
                requestXml =
                        builder
                                .append(memberCode.trim())
                                .append("</CMOBNO><AMT>")
                                .append(amount)
                                .append("</AMT><STV>0</STV></MRREQ>")
                                .toString();
                break;
            }

            // gvCode is trimmed into GV, and opCode is HTML-escaped into REMARK. A null opCode is
            // passed on as null instead of being escaped.
            case "TopupTransfer": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>TOPUP</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><MEMBERCODE>");
                requestXml =
                        com.norvalia.StringJoin.appendThreeAndGet(
                                builder
                                        .append(memberCode.trim())
                                        .append("</MEMBERCODE><AMOUNT>")
                                        .append(amount)
                                        .append("</AMOUNT><WT>")
                                        .append(walletType)
                                        .append("</WT><GV>")
                                        .append(gvCode.trim()),
                                "</GV><REMARK>",
                                opCode == null ? null : TextUtils.htmlEncode(opCode),
                                "</REMARK></MRREQ>");
                break;
            }
        }

        // responseXml receives the outgoing envelope, not a reply.
        responseXml = BasePage.buildSoapEnvelope(requestXml, requestType);

        try {
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");

            SoapBodyRequest jsObjRequestParse =
                    new SoapBodyRequest(
                            1,
                            url,
                            new com.google.firebase.platforminfo.c(this,16),
                            new com.google.mlkit.common.model.d(this,16),
                            20
                    );

            jsObjRequestParse.setRetryPolicy(new com.android.volley.e(60000));
            // Every request type is queued under the same tag, Balance_Req.
            AppController.getInstance()
                    .addToRequestQueue(jsObjRequestParse, "Balance_Req");

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /* =========================
       Entry point
       ========================= */
    public final void execute(String type) {

        requestType = type;
        // This local BasePage is created but not passed anywhere.
        BasePage basePage = new BasePage();

        // showProgress must be non-null. Only the exact upper-case "TRUE" shows the dialog, so
        // "true" does not.
        if (showProgress.equals("TRUE")) {
            BasePage.showProgressDialog(context);
        }

        // sendRequest catches its own queueing errors, so this catch sees failures from building
        // the XML, such as a null memberCode or gvCode. They are only printed, and any progress
        // dialog shown above stays up.
        try {
            sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
