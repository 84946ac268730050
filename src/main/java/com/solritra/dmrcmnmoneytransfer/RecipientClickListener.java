/*
 * Click handler for the add-recipient screen, where each instance performs one action chosen by
 * mode. Modes 0, 1, 6 and 8 delegate to DMRCMNAddRecipient methods, mode 2 closes the screen, mode
 * 3 clears the beneficiary OTP field and mode 7 opens a dialog for an account number. Mode 4, mode
 * 5 and any other value build MRREQ XML from the SessionGlobals credentials, the sender mobile
 * stored in SenderPrefs and the recipient fields. They post it as SOAP to AppService.asmx and hand
 * the reply to a dispatcher built with this listener and a numeric code. All state is read from
 * and written to the recipient activity's public fields.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.norvalia.RequestTextHelpers;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class RecipientClickListener implements View.OnClickListener {
    // Selects which action of the add-recipient screen this listener performs
    public final int mode;
    public final DMRCMNAddRecipient recipient;

    /**
     * One activity can hold several of these listeners that differ only in mode; values outside 0
     * to 8 fall to the default branch, which adds the beneficiary.
     */
    public RecipientClickListener(DMRCMNAddRecipient recipient, int mode) {
        this.mode = mode;
        this.recipient = recipient;
    }

    @Override
    public final void onClick(View view) {
        DMRCMNAddRecipient recipient = this.recipient;
        switch (this.mode) {
            case 0:
                // true here, against false in case 8, is the only difference between the two
                // requestOtp calls.
                recipient.requestOtp(true);
                return;
            case 1:
                // The entered OTP is stored in lastIfsc and passed as the sixth argument, with 2
                // last. Case 8 passes empty strings and 0 in those slots.
                recipient.lastIfsc = com.norvalia.FieldHelpers.text(recipient.otpField);
                if (recipient.lastIfsc.isEmpty()) {
                    recipient.otpField.setError("Please Enter OTP");
                    return;
                } else {
                    recipient.verifyBeneficiary(recipient.senderMobile, recipient.ifscCode, recipient.accountNumber, recipient.lastAccountNumber, recipient.pendingOtpRef, recipient.lastIfsc, 2);
                    return;
                }
            case 2:
                // finish runs only when allowClick returns true; otherwise the click is ignored.
                if (com.norvalia.AppHelpers.allowClick()) {
                        recipient.finish();
                        return;
                } else {
                    return;
                }
            case 3:
                recipient.benOtpField.setText("");
                recipient.verifyDialogHolder.f();
                return;
            case 4:
                // The OTP is not trimmed, so a value made only of spaces passes the check below.
                String sOtp = recipient.benOtpField.getText().toString();
                if (sOtp.isEmpty() || sOtp.equals("")) {
                    DMRCMNBasePage.showErrorDialog(recipient, "Kindly Enter OTP");
                    return;
                }
                BasePage.showProgressDialog(recipient);

                StringBuilder sb = new StringBuilder();
                // DMRSABO submits the OTP for recipient pendingText. The XML stops after the
                // opening BNKPP tag, and bankGatewayCode, the closing tags and the action name are
                // passed to endSoapEnvelope.
                sb.append("<MRREQ><REQTYPE>DMRSABO</REQTYPE><MOBILENO>");
                sb.append(com.norvalia.SessionGlobals.mobileNo);
                sb.append("</MOBILENO><SMSPWD>");
                sb.append(com.norvalia.SessionGlobals.smsPin);
                sb.append("</SMSPWD><CM>");
                SenderPrefs senderPrefs = recipient.prefsHelper;
                String str = SenderPrefs.senderMobNoKey;
                // The sender mobile comes from SenderPrefs under senderMobNoKey, or is empty if it
                // was never stored.
                sb.append(senderPrefs.preferences.getString(str, ""));
                sb.append("</CM><RNO>");
                sb.append(recipient.pendingText);
                sb.append("</RNO><OTP>");
                sb.append(sOtp);
                sb.append("</OTP><SPTP>");
                // The value of c.c_3 is sent as SPTP. Case 8 also compares it with "2" to choose
                // between requesting an OTP and verifying directly.
                sb.append(com.google.mlkit.vision.common.internal.c.c_3);
                sb.append("</SPTP><BNKPP>");

                // The same name serves as the SOAP action and the request tag. The reply goes to a
                // CallbackDispatcher built with this listener and code 18.
                RequestTextHelpers.withBodyAndTag(
                        RequestTextHelpers.endSoapEnvelope(
                                sb,
                                DMRCMNBMTSend.bankGatewayCode,
                                "</BNKPP></MRREQ>",
                                "DMRCMN_SubmitABOTP"
                        ),
                        RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx", "application/soap+xml"),
                        "DMRCMN_SubmitABOTP"
                ).setPriority(Priority.HIGH).build().getAsString(new com.google.firebase.sessions.CallbackDispatcher(this, 18));
                return;
            case 5:
                // The resend request matches case 4 except that REQTYPE is DMRRABO and there is no
                // OTP element, so no input check is needed. Its reply uses code 19.
                BasePage.showProgressDialog(recipient);

                StringBuilder resendBuilder = new StringBuilder();
                resendBuilder.append("<MRREQ><REQTYPE>DMRRABO</REQTYPE><MOBILENO>");
                resendBuilder.append(com.norvalia.SessionGlobals.mobileNo);
                resendBuilder.append("</MOBILENO><SMSPWD>");
                resendBuilder.append(com.norvalia.SessionGlobals.smsPin);
                resendBuilder.append("</SMSPWD><CM>");
                SenderPrefs resendPrefs = recipient.prefsHelper;
                String resendKey = SenderPrefs.senderMobNoKey;
                resendBuilder.append(resendPrefs.preferences.getString(resendKey, ""));
                resendBuilder.append("</CM><RNO>");
                resendBuilder.append(recipient.pendingText);
                resendBuilder.append("</RNO><SPTP>");
                resendBuilder.append(com.google.mlkit.vision.common.internal.c.c_3);
                resendBuilder.append("</SPTP><BNKPP>");

                RequestTextHelpers.withBodyAndTag(
                        RequestTextHelpers.endSoapEnvelope(
                                resendBuilder,
                                DMRCMNBMTSend.bankGatewayCode,
                                "</BNKPP></MRREQ>",
                                "DMRCMN_ResendABOTP"
                        ),
                        RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx", "application/soap+xml"),
                        "DMRCMN_ResendABOTP"
                ).setPriority(Priority.HIGH).build().getAsString(new com.journeyapps.barcodescanner.f(this, 19));
                return;
            case 6:
                int code = DMRCMNAddRecipient.DEFAULT_INDEX;
                recipient.fetchBankList();
                return;
            case 7:
                int dialogCode = DMRCMNAddRecipient.DEFAULT_INDEX;
                // The dialog uses the slide style, has no title, can be cancelled and forces its
                // account field and submit button visible.
                final Dialog dialog = new Dialog(recipient, StyleResources.DialogSlideAnim);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutResources.dmrcmn_oldbenlist);
                dialog.setCancelable(true);
                final SmartInputField editText = (SmartInputField) dialog.findViewById(IdResources.acno);
                Button dialogButton = (Button) dialog.findViewById(IdResources.btnSubmit);
                dialogButton.setVisibility(View.VISIBLE);
                editText.setVisibility(View.VISIBLE);
                // Submit handling goes to a DialogClickListener built with the activity, the
                // dialog, the field and code 2.
                dialogButton.setOnClickListener(new com.ecommerce.modulelib.DialogClickListener(recipient, dialog, editText, 2));
                dialog.show();
                return;
            case 8:
                // ifscCode holds the account number field's text, accountNumber holds the IFSC
                // field's text and senderMobile holds the recipient name field's text. The error
                // messages below follow the fields, not the variable names.
                recipient.ifscCode = com.norvalia.FieldHelpers.text(recipient.accountNumberField);
                recipient.accountNumber = com.norvalia.FieldHelpers.text(recipient.ifscField);
                recipient.senderMobile = com.norvalia.FieldHelpers.text(recipient.recipientNameField);
                recipient.recipientMobile = com.norvalia.FieldHelpers.text(recipient.recipientMobileField);
                // Both an empty bank box and bankId 0 count as no bank, so text in the box is not
                // enough without a nonzero bankId.
                if (recipient.bankAutoComplete.getText().toString().isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(recipient, recipient.getResources().getString(com.example.commonutils.StringResourceIds.plsselectbank));
                    recipient.bankAutoComplete.requestFocus();
                    return;
                }
                if (recipient.bankId == 0) {
                    DMRCMNBasePage.showErrorDialog(recipient, recipient.getResources().getString(com.example.commonutils.StringResourceIds.plsselectbank));
                    recipient.bankAutoComplete.requestFocus();
                    return;
                } else if (recipient.ifscCode.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(recipient, "Please Enter Account No");
                    recipient.accountNumberField.requestFocus();
                    return;
                } else if (recipient.accountNumber.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(recipient, "Please Enter IFSC Code");
                    recipient.ifscField.requestFocus();
                    return;
                } else if (com.google.mlkit.vision.common.internal.c.c_3.equals("2")) {
                    recipient.requestOtp(false);
                    return;
                } else {
                    recipient.verifyBeneficiary(recipient.senderMobile, recipient.ifscCode, recipient.accountNumber, "", "", "", 0);
                    return;
                }
            default:
                // The checks run in the order bank, account, name, mobile, IFSC. The first one
                // that fails shows its error, focuses that field and ends the click.
                recipient.ifscCode = recipient.accountNumberField.getText().toString();
                recipient.accountNumber = recipient.ifscField.getText().toString();
                recipient.senderMobile = recipient.recipientNameField.getText().toString();
                recipient.recipientMobile = recipient.recipientMobileField.getText().toString();
                if (recipient.bankAutoComplete.getText().toString().isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(recipient, recipient.getResources().getString(com.example.commonutils.StringResourceIds.plsselectbank));
                    recipient.bankAutoComplete.requestFocus();
                    return;
                }
                if (recipient.bankId == 0) {
                    DMRCMNBasePage.showErrorDialog(recipient, recipient.getResources().getString(com.example.commonutils.StringResourceIds.plsselectbank));
                    recipient.bankAutoComplete.requestFocus();
                    return;
                }
                if (recipient.ifscCode.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(recipient, "Please Enter Account No");
                    recipient.accountNumberField.requestFocus();
                    return;
                }
                if (recipient.senderMobile.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(recipient, "Please Enter Recepient Name");
                    recipient.recipientNameField.requestFocus();
                    return;
                }
                // The length must be exactly 10: "9876543210" passes, and so does "98765 4321"
                // with a space, while nine digits fail.
                if (recipient.recipientMobile.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(recipient, "Please Enter Recepient Mobile No");
                    recipient.recipientMobileField.requestFocus();
                    return;
                }
                if (recipient.accountNumber.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(recipient, "Please Enter IFSC Code");
                    recipient.ifscField.requestFocus();
                    return;
                }
                try {
                    // Without a network connection nothing happens: no progress dialog, no message
                    // and no request.
                    if (BasePage.isNetworkConnected(recipient)) {
                        BasePage.showProgressDialog(recipient);
                        StringBuilder addBuilder = new StringBuilder();
                        addBuilder.append("<MRREQ><REQTYPE>DMRAB</REQTYPE><MOBILENO>");
                        addBuilder.append(com.norvalia.SessionGlobals.mobileNo);
                        addBuilder.append("</MOBILENO><SMSPWD>");
                        addBuilder.append(com.norvalia.SessionGlobals.smsPin);
                        addBuilder.append("</SMSPWD><CM>");
                        SenderPrefs addPrefs = recipient.prefsHelper;
                        String addKey = SenderPrefs.senderMobNoKey;
                        addBuilder.append(addPrefs.preferences.getString(addKey, ""));
                        addBuilder.append("</CM><RNM>");
                        // Free-text fields are HTML-escaped so that a name like "A & B" becomes "A
                        // &amp; B" and keeps the XML well formed. bankId and the BAV flag are
                        // numbers and go in as they are.
                        addBuilder.append(TextUtils.htmlEncode(recipient.senderMobile));
                        addBuilder.append("</RNM><RMNO>");
                        addBuilder.append(TextUtils.htmlEncode(recipient.recipientMobile));
                        addBuilder.append("</RMNO><BKID>");
                        addBuilder.append(recipient.bankId);
                        addBuilder.append("</BKID><ACNO>");
                        addBuilder.append(TextUtils.htmlEncode(recipient.ifscCode));
                        addBuilder.append("</ACNO><IFSC>");
                        addBuilder.append(TextUtils.htmlEncode(recipient.accountNumber));
                        addBuilder.append("</IFSC><SPTP>");
                        addBuilder.append(com.google.mlkit.vision.common.internal.c.c_3);
                        addBuilder.append("</SPTP><BNKPP>");
                        addBuilder.append(DMRCMNBMTSend.bankGatewayCode);
                        addBuilder.append("</BNKPP><BAV>");
                        // BAV is 1 when verifyCheckBox is ticked and 0 otherwise.
                        addBuilder.append(recipient.verifyCheckBox.isChecked() ? 1 : 0);
                        addBuilder.append("</BAV></MRREQ>");
                        String xmlString = addBuilder.toString();
                        String signature = BasePage.buildSoapEnvelope(xmlString, "DMRCMN_AddBeneficiary");
                        String eUrl = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");
                        // No custom client is set here, so the library's default timeouts apply,
                        // unlike the three-minute client in LocationFetchCallback. The reply goes
                        // to a ResponseDispatcher with code 20.
                        AndroidNetworking.post(eUrl)
                                .setContentType("application/soap+xml")
                                .addByteBody(signature.getBytes())
                                .setTag("DMRCMN_AddBeneficiary")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new com.journeyapps.barcodescanner.ResponseDispatcher(this, 20));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
        }
    }
}
