/*
 * Handles four dialog button actions chosen by mode, with owner, target and extra cast to a
 * different type in each. Mode 0 asks an EcommReport to cancel or return its selected order. Mode
 * 1 clears an input field, re-enables a text view and dismisses the sender's OTP sheet. Mode 2 and
 * any other mode each dismiss a dialog and post a beneficiary search to DMRService.asmx, for the
 * DMRCMN and NPP flows respectively. Passing types that don't match the mode throws
 * ClassCastException.
 */
package com.ecommerce.modulelib;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.nppmoneytransfer.NPPAddRecipient;
import com.solritra.nppmoneytransfer.TransferPrefs;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 for cancel or return, 1 to reset the OTP sheet, 2 for the DMRCMN search and anything else
     * for the NPP search.
     */
    public final int mode;
    public final Object owner;
    public final Object target;
    public final Object extra;

    public DialogClickListener(Object owner, Object target, Object extra, int i) {
        this.mode = i;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        Object owner = this.owner;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                {
                    EcommReport ecommReport = (EcommReport) ((com.airbnb.lottie.network.c) owner).b_3;
                    // Passes the selected order's id and the two strings from target and extra to
                    // requestCancelOrReturn, with true as its last argument.
                    ecommReport.requestCancelOrReturn(ecommReport.selectedOrder.orderId, (String) target, (String) extra, true);
                    return;
                }
            case 1:
                ((SmartInputField) target).setText("");
                ((TextView) extra).setEnabled(true);
                ((DMRCMNBMTSend) owner).otpSheet.dismiss();
                return;
            case 2:
                {
                    ((Dialog) target).dismiss();
                    DMRCMNAddRecipient recipient = (DMRCMNAddRecipient) owner;
                    // The account number is taken from the extra field and placed as-is in the AN
                    // element.
                    String accountNumber = com.norvalia.FieldHelpers.text((SmartInputField) extra);
                    int defaultFlag = DMRCMNAddRecipient.DEFAULT_INDEX;
                    try {
                        // The dialog was already closed above, so when offline it stays closed and
                        // nothing is sent.
                        if (BasePage.isNetworkConnected(recipient)) {
                            BasePage.showProgressDialog(recipient);
                            // Builds a DSB request from the session mobile and SMS pin, the stored
                            // sender mobile (empty when the preference is missing), the account
                            // number and the DMRCMN_Beneficiary container, all inside a SOAP
                            // envelope for DMR_SearchBeneficiary.
                            String requestBody = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DSB</REQTYPE><MOBILENO>"
                                    + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>"
                                    + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><CM>"
                                    + recipient.prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "").trim()
                                    + "</CM><AN>" + accountNumber + "</AN><CTN>DMRCMN_Beneficiary</CTN></MRREQ>",
                                    "DMR_SearchBeneficiary");
                            // The reply string goes to CallbackDispatcher with code 17; the NPP
                            // branch below sends the same request shape with code 22.
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                                    .setContentType("application/soap+xml").addByteBody(requestBody.getBytes())
                                    .setTag("DMR_SearchBeneficiary").setPriority(Priority.HIGH).build()
                                    .getAsString(new com.google.firebase.sessions.CallbackDispatcher(recipient, 17));
                        }
                    } catch (Exception e) {
                        // Failures are only printed to the log.
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    ((Dialog) target).dismiss();
                    NPPAddRecipient recipient = (NPPAddRecipient) owner;
                    String accountNumber = com.norvalia.FieldHelpers.text((SmartInputField) extra);
                    int defaultFlag = NPPAddRecipient.DEFAULT_FLAG;
                    try {
                        if (BasePage.isNetworkConnected(recipient)) {
                            BasePage.showProgressDialog(recipient);
                            // Same request as mode 2, except that the sender mobile comes from the
                            // NPP preference key and the container is NPP_Beneficiary.
                            String requestBody = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DSB</REQTYPE><MOBILENO>"
                                    + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>"
                                    + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><CM>"
                                    + recipient.prefsHelper.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, "").trim()
                                    + "</CM><AN>" + accountNumber + "</AN><CTN>NPP_Beneficiary</CTN></MRREQ>",
                                    "DMR_SearchBeneficiary");
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                                    .setContentType("application/soap+xml").addByteBody(requestBody.getBytes())
                                    .setTag("DMR_SearchBeneficiary").setPriority(Priority.HIGH).build()
                                    .getAsString(new com.google.firebase.sessions.CallbackDispatcher(recipient, 22));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
