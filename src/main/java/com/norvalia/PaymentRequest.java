/*
 * Starts and reports payments for a LocationPermissionActivity. startPayment opens the Razorpay
 * Checkout from string fields that callers set. topup and submitPgRequest build MRREQ XML from
 * session credentials and the TopupRequestList2 data, wrap it as SOAP, post it, and pass the reply
 * to a PaymentInitResponseListener with mode 0 or 1. transactionStatusUpdate posts a status query
 * for one transaction id. Each network call shows a progress dialog before it posts.
 */
package com.norvalia;

import android.app.Activity;
import android.widget.Toast;

import com.norvalia.AsyncLib.TopupRequestList2;
import com.androidnetworking.common.Priority;
import com.razorpay.Checkout;

import org.json.JSONObject;

public final class PaymentRequest {
    public final LocationPermissionActivity activity;
    /**
     * Checkout options that only startPayment reads; callers must set them first, and a null value
     * leaves its key out, since JSONObject.put removes a key when given null.
     */
    public String keyId,
            amount,
            description,
            orderId,
            contact,
            email,
            customerName,
            imageUrl,
            merchantName,
            currency,
            themeColor,
            fieldName;
    /**
     * The fields are cast to String when the XML is built, so a non-String value throws
     * ClassCastException; context is written as the amount in both request builders.
     */
    public final TopupRequestList2 requestData;

    public PaymentRequest(LocationPermissionActivity activity, TopupRequestList2 requestData){
        this.activity=activity;
        this.requestData=requestData;
    }

    public static void startPayment(PaymentRequest request, RPPGCommon.OnPaymentInitListener listener) {
        final Activity activity = request.activity;
        // The listener is notified before Checkout is created, so it fires even when building the
        // options fails.
        listener.onPaymentInit();
        final Checkout checkout = new Checkout();
        checkout.setKeyID(request.keyId);

        try {
            JSONObject options = new JSONObject();

            options.put("name", request.merchantName);
            options.put("description", request.description);
            options.put("image", request.imageUrl);
            options.put("currency", request.currency);
            options.put("amount", request.amount);
            options.put("send_sms_hash", false);
            options.put("order_id", request.orderId);
            options.put("retry", "false");

            JSONObject preFill = new JSONObject();
            preFill.put("email", request.email);
            preFill.put("name", request.customerName);
            preFill.put("contact", request.contact);
            options.put("prefill", preFill);

            JSONObject notes = new JSONObject();
            notes.put("fieldname", request.fieldName);
            options.put("notes", notes);

            JSONObject theme = new JSONObject();
            theme.put("color", request.themeColor);

            options.put("theme", theme);

            // An exception while building the options or opening the checkout is caught and shown
            // as a short toast with its message.
            checkout.open(activity, options);

        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void transactionStatusUpdate(Activity activity,String txnId, RPPGCommon.OnPaymentInitListener listener) {
        // Each helper gets the closing tag of its field and the opening tag of the next, so the
        // calls must stay in this order for the XML to nest correctly. The id is trimmed, so " T1
        // " is sent as <RESPARA>T1</RESPARA>, and a null id throws NullPointerException.
        StringBuilder addAppData = new StringBuilder("<MRREQ><REQTYPE>RPPGTSU</REQTYPE><MOBILENO>");
        com.norvalia.AppHelpers.appendMobileNo(addAppData, "</MOBILENO><SMSPWD>");
        com.norvalia.RequestHelpers.appendSmsPin(addAppData, "</SMSPWD><RESPARA>");
        String soapRequest = BasePage.buildSoapEnvelope(
                addAppData.append(txnId.trim()).append("</RESPARA></MRREQ>").toString(),
                "RPPG_TransactionStatusUpdate");
        // The progress dialog is shown before the request is queued.
        BasePage.showProgressDialog(activity);
        // Posted to DMRService.asmx under the base URL as SOAP XML at high priority; the reply
        // string goes to a callback built from code 16, the activity and the listener.
        com.norvalia.RequestTextHelpers.withBodyAndTag(soapRequest,
                        com.norvalia.RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx",
                                "application/soap+xml"),
                        "RPPG_TransactionStatusUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new com.cashfree.pg.api.a(16, activity, listener));
    }

    public final void topup(RPPGCommon.OnPaymentInitListener listener) {
            // Fields map to tags as follows: context to both TOPUPAMT and AMT, bodyValue to REM,
            // listener to OPCODE, basePage to CMOBNO, smsPassword to STV, extra to DATA and
            // statusValue to REQP3. WTYPE 1 and FROM 31 are fixed.
            StringBuilder addAppData = new StringBuilder("<MRREQ><REQTYPE>RPPGTRN</REQTYPE><MOBILENO>");
            com.norvalia.AppHelpers.appendMobileNo(addAppData, "</MOBILENO><SMSPWD>");
            com.norvalia.RequestHelpers.appendSmsPin(addAppData, "</SMSPWD><TOPUPAMT>");
            addAppData.append((String) requestData.context).append("</TOPUPAMT><WTYPE>1</WTYPE><REM>")
                    .append((String) requestData.bodyValue).append("</REM><OPCODE>").append((String) requestData.listener)
                    .append("</OPCODE><CMOBNO>").append((String) requestData.basePage).append("</CMOBNO><AMT>")
                    .append((String) requestData.context).append("</AMT><STV>").append((String) requestData.smsPassword)
                    .append("</STV><DATA>").append((String) requestData.extra).append("</DATA><FROM>31</FROM><REQP3>")
                    .append((String) requestData.statusValue).append("</REQP3><SERTYPE>");
            // endSoapEnvelope receives rawValue for SERTYPE, the closing tags and the method name
            // RPPG_Transaction, and returns the envelope that is posted.
            String soapRequest = com.norvalia.RequestTextHelpers.endSoapEnvelope(addAppData, (String) requestData.rawValue,
                    "</SERTYPE></MRREQ>", "RPPG_Transaction");
            BasePage.showProgressDialog(activity);
            // Mode 0 separates this reply from submitPgRequest's, which goes to the same listener
            // class with mode 1.
            com.norvalia.RequestTextHelpers.withBodyAndTag(soapRequest,
                            com.norvalia.RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx",
                                    "application/soap+xml"),
                            "RPPG_Transaction")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new PaymentInitResponseListener(this, listener, 0));

    }

    public final void submitPgRequest(RPPGCommon.OnPaymentInitListener listener){

        // Unlike the other two requests, the mobile number and SMS pin are read from
        // SessionGlobals directly and trimmed here; a null value throws NullPointerException.
        StringBuilder addAppData = new StringBuilder("<MRREQ><REQTYPE>PGCTR</REQTYPE><MOBILENO>")
                .append(com.norvalia.SessionGlobals.mobileNo.toString().trim()).append("</MOBILENO><SMSPWD>")
                .append(com.norvalia.SessionGlobals.smsPin.toString().trim()).append("</SMSPWD><CM>");
        // Fields map to tags as follows: basePage to CM, context to AMT, smsPassword to STV,
        // firmNameKey to SPTP, bodyValue to RM, listener to REQP1, extra to REQP2 and statusValue
        // to REQP3. The session latitude and longitude go to LT and LG, and WT 1 and TMOD APP are
        // fixed.
        addAppData.append((String) requestData.basePage).append("</CM><AMT>").append((String) requestData.context)
                .append("</AMT><STV>").append((String) requestData.smsPassword).append("</STV><WT>1</WT><SPTP>")
                .append((String) requestData.firmNameKey).append("</SPTP><LT>").append(com.norvalia.SessionGlobals.latitude)
                .append("</LT><LG>").append(com.norvalia.SessionGlobals.longitude).append("</LG><RM>")
                .append((String) requestData.bodyValue).append("</RM><TMOD>APP</TMOD><REQP1>")
                .append((String) requestData.listener).append("</REQP1><REQP2>").append((String) requestData.extra)
                .append("</REQP2><REQP3>").append((String) requestData.statusValue).append("</REQP3><SERTYPE>");

        String soapRequest = com.norvalia.RequestTextHelpers.endSoapEnvelope(addAppData, (String) requestData.rawValue,
                "</SERTYPE></MRREQ>", "PGCMN_TransactionRequest");
        BasePage.showProgressDialog(activity);
        // This request goes to AppService.asmx, while the other two go to DMRService.asmx.
        com.norvalia.RequestTextHelpers.withBodyAndTag(soapRequest,
                        com.norvalia.RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx",
                                "application/soap+xml"),
                        "PGCMN_TransactionRequest")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new PaymentInitResponseListener(this, listener, 1));

    }
}
