/*
 * Handles the KYC submit button on the send screen. A listener built with the AADHAAR type asks
 * the server to generate an Aadhaar OTP; a listener built with any other type submits a PAN card
 * KYC request. Either path first checks that the matching field is not blank. It then shows the
 * progress dialog, builds an MRREQ XML body from session credentials, the typed sender mobile, the
 * ID number and the device location, and posts it as SOAP to AppService.asmx. Each reply goes to a
 * different handler.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.RequestTextHelpers;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.common.Priority;
import com.airbnb.lottie.network.e;

public final class KycSubmitListener implements View.OnClickListener {
    public final DMRCMNBMTSend sendActivity;
    public final DMRCMNBMTSend.VerificationType kycType;
    public final SmartInputField aadhaarField;
    public final e callback;
    public final SmartInputField panField;

    public KycSubmitListener(DMRCMNBMTSend activity, DMRCMNBMTSend.VerificationType type, SmartInputField aadhaar, e callback, SmartInputField pan) {
        this.sendActivity = activity;
        this.kycType      = type;
        this.aadhaarField = aadhaar;
        this.callback     = callback;
        this.panField     = pan;
    }

    @Override
    public final void onClick(View v) {
        e eVar;
        DMRCMNBMTSend activity = sendActivity;
        DMRCMNBMTSend.VerificationType type = kycType;
        eVar = callback;

        // Only AADHAAR takes this branch; every other type, AADHAAR_RESEND included, falls to the
        // PAN request.
        if (type == DMRCMNBMTSend.VerificationType.AADHAAR) {
            String aadhaarNo = aadhaarField.getText().toString().trim();
            // A blank field, including one with only spaces because the text is trimmed, gets an
            // inline error and no progress dialog or request.
            if (aadhaarNo.isEmpty()) {
                aadhaarField.setError("Please enter Aadhaar no.");
            } else {
                aadhaarNo = aadhaarField.getText().toString().trim();
                BasePage.showProgressDialog(activity);
                // Session mobile number, SMS PIN and location are appended as they are. The typed
                // sender mobile and Aadhaar number are HTML-encoded, so characters such as < or &
                // cannot break the XML.
                StringBuilder xmlRequest = new StringBuilder("<MRREQ><REQTYPE>DMRGAO</REQTYPE>")
                        .append("<MOBILENO>").append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO>")
                        .append("<SMSPWD>").append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD>")
                        .append("<CM>").append(TextUtils.htmlEncode(activity.senderMobileInput.getText().toString())).append("</CM>")
                        .append("<ADNO>").append(TextUtils.htmlEncode(aadhaarNo)).append("</ADNO>")
                        .append("<LT>").append(com.norvalia.SessionGlobals.latitude).append("</LT>")
                        .append("<LG>").append(com.norvalia.SessionGlobals.longitude).append("</LG>")
                        .append("<GAC>").append(com.norvalia.SessionGlobals.accuracy).append("</GAC>")
                        .append("<SPTP>");
                // The body is closed with a constant, the SPTP and MRREQ end tags and the
                // operation name. It is then posted as application/soap+xml to AppService.asmx
                // under AppSettings.baseUrl at high priority, and the reply string goes to
                // TransferStateListener with the activity, the callback and the type.
                RequestTextHelpers.withBodyAndTag(RequestTextHelpers.endSoapEnvelope(xmlRequest, com.google.mlkit.vision.common.internal.c.c_3, "</SPTP></MRREQ>", "DMRCMN_GenerateAadhaarOTP"),
                        RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx", "application/soap+xml"),
                        "DMRCMN_GenerateAadhaarOTP").setPriority(Priority.HIGH).build().getAsString(new TransferStateListener(activity, eVar, type));
            }
        } else {
            String panNo = panField.getText().toString().trim();
            if (panNo.isEmpty()) {
                panField.setError("Please enter PAN no.");
            } else {
                panNo = panField.getText().toString().trim();
                BasePage.showProgressDialog(activity);
                // Same layout as the Aadhaar request, except that REQTYPE is DMRPCK and the
                // encoded PAN goes in PNNO.
                StringBuilder xmlRequest = new StringBuilder("<MRREQ><REQTYPE>DMRPCK</REQTYPE>")
                        .append("<MOBILENO>").append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO>")
                        .append("<SMSPWD>").append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD>")
                        .append("<CM>").append(TextUtils.htmlEncode(activity.senderMobileInput.getText().toString())).append("</CM>")
                        .append("<PNNO>").append(TextUtils.htmlEncode(panNo)).append("</PNNO>")
                        .append("<LT>").append(com.norvalia.SessionGlobals.latitude).append("</LT>")
                        .append("<LG>").append(com.norvalia.SessionGlobals.longitude).append("</LG>")
                        .append("<GAC>").append(com.norvalia.SessionGlobals.accuracy).append("</GAC>")
                        .append("<SPTP>");
                // Posted under the DMRCMN_PANCardKYC operation name. The reply goes to a handler
                // built with the activity, the callback, code 28 and false, not to
                // TransferStateListener.
                RequestTextHelpers.withBodyAndTag(RequestTextHelpers.endSoapEnvelope(xmlRequest, com.google.mlkit.vision.common.internal.c.c_3, "</SPTP></MRREQ>", "DMRCMN_PANCardKYC"),
                        RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx", "application/soap+xml"),
                        "DMRCMN_PANCardKYC").setPriority(Priority.HIGH).build()
                        .getAsString(new com.google.android.datatransport.runtime.backends.f(activity, eVar, 28, false));
            }
        }
    }
}
