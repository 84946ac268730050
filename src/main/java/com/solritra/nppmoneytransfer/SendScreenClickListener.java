/*
 * Handles taps on the money-transfer send screen. One instance is created per button with an
 * actionId, and the switch in onClick picks the action: sender enrollment and verification,
 * transfers, OTP submit and resend, biometric capture and KYC submission. Most branches read
 * fields of the NPPMTSend screen, check them in order and stop at the first failure with an error
 * dialog. Otherwise they build an XML request, wrap it in a SOAP envelope and post it to
 * DMRService.asmx through AndroidNetworking, passing the string reply to a callback. State kept on
 * the screen, such as operationState, counter, pidData and the static sharedCode, decides which
 * request a later tap sends.
 */
package com.solritra.nppmoneytransfer;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import com.norvalia.RequestTextHelpers;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Both fields are final, so an instance always performs the same action on the same screen.
 */
public final class SendScreenClickListener implements View.OnClickListener {
    public final int actionId;
    public final NPPMTSend sendScreen;

    public SendScreenClickListener(NPPMTSend sendScreen, int actionId) {
        this.actionId = actionId;
        this.sendScreen = sendScreen;
    }

    @Override
    public void onClick(View v) {
        // This tag is only used in case 14. There it serves both as the SOAP method name and as
        // the request tag.
        String logMethodTag1 = "NPP_VerifyCustomer";
        switch (actionId) {
            // statusText is reused here to hold the sender mobile number read from the
            // registration form.
            case 0: { // Validate and enroll a new sender
                sendScreen.statusText = sendScreen.senderMobileRegField.getText().toString();
                String fname = sendScreen.senderFirstNameField.getText().toString();
                String lname = sendScreen.senderLastNameField.getText().toString();
                String add1 = sendScreen.senderAddress1Field.getText().toString();
                String add2 = sendScreen.senderAddress2Field.getText().toString();
                String add3 = sendScreen.senderAddress3Field.getText().toString();
                String pincode = sendScreen.senderPincodeField.getText().toString();
                String city = sendScreen.senderCityField.getText().toString();

                // The checks run top to bottom. Only the first failing field gets an error dialog
                // and focus, and nothing is sent until every check passes.
                if (sendScreen.statusText.isEmpty()) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender Mobile No.");
                    sendScreen.senderMobileRegField.requestFocus();
                } else if (sendScreen.statusText.length() != 10) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide 10 Digit Sender Mobile No.");
                    sendScreen.senderMobileRegField.requestFocus();
                } else if (fname.isEmpty()) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender Name");
                    sendScreen.senderFirstNameField.requestFocus();
                } else if (lname.isEmpty()) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender Name");
                    sendScreen.senderLastNameField.requestFocus();
                } else if (add1.isEmpty()) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender Address");
                    sendScreen.senderAddress1Field.requestFocus();
                } else if (add2.isEmpty()) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender Address");
                    sendScreen.senderAddress2Field.requestFocus();
                } else if (add3.isEmpty()) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender Address");
                    sendScreen.senderAddress3Field.requestFocus();
                } else if (pincode.isEmpty()) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender Pincode");
                    sendScreen.senderPincodeField.requestFocus();
                } else if (city.isEmpty()) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender City");
                    sendScreen.senderCityField.requestFocus();
                } else if (sendScreen.senderStateSpinner.getSelectedItemPosition() < 0) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Select Sender State");
                    sendScreen.senderStateSpinner.requestFocus();
                } else {
                    // stateList must be in the same order as the spinner items, because the
                    // spinner position is used directly as the list index and the element is cast
                    // to StateBean.
                    String spiState = String.valueOf(((com.norvalia.BeansLib.StateBean) sendScreen.stateList.get(sendScreen.senderStateSpinner
                            .getSelectedItemPosition())).stateId);

                    // User-entered values are HTML-encoded before going between tags, so that <, >
                    // or & in a name or address cannot break the XML. For example, "A&B" is sent
                    // as "A&amp;B". The SMS password is trimmed but not encoded, and BNKPP is sent
                    // empty.
                    StringBuilder registrationXml = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", "NCENR", "</REQTYPE><MOBILENO>");
                    com.norvalia.AppHelpers.appendMobileNo(registrationXml, "</MOBILENO><SMSPWD>");
                    registrationXml.append(com.norvalia.SessionGlobals.smsPin.trim());
                    registrationXml.append("</SMSPWD><CUSTOMERNO>");
                    registrationXml.append(TextUtils.htmlEncode(sendScreen.statusText));
                    registrationXml.append("</CUSTOMERNO><FNAME>");
                    com.norvalia.NPSession.appendBoth(registrationXml, TextUtils.htmlEncode(fname), "</FNAME><LNAME>");
                    android.support.v4.media.session.a.c(TextUtils.htmlEncode(lname), "</LNAME><AD1>",
                            TextUtils.htmlEncode(add1), "</AD1><AD2>", registrationXml);
                    com.norvalia.RequestHelpers.appendFour(TextUtils.htmlEncode(add2), "</AD2><AD3>", TextUtils.htmlEncode(add3),
                            "</AD3><PC>", registrationXml);
                    com.norvalia.RequestHelpers.appendFour(TextUtils.htmlEncode(pincode), "</PC><CITY>", TextUtils.htmlEncode(city),
                            "</CITY><STATE>", registrationXml);
                    com.norvalia.RequestHelpers.appendFour(TextUtils.htmlEncode(spiState), "</STATE><BNKPP>", "", "</BNKPP><LG>", registrationXml);
                    // Longitude, latitude and accuracy are appended as they are, without HTML
                    // encoding. In this request LG comes before LT.
                    registrationXml.append(com.norvalia.SessionGlobals.longitude)
                            .append("</LG><LT>")
                            .append(com.norvalia.SessionGlobals.latitude)
                            .append("</LT><GAC>")
                            .append(com.norvalia.SessionGlobals.accuracy)
                            .append("</GAC></MRREQ>");

                    // The same name, NPP_CustomerEnroll, is used for the envelope method and the
                    // network tag, so the request can be found or cancelled by that tag in
                    // AndroidNetworking.
                    String soapLog = BasePage.buildSoapEnvelope(registrationXml.toString(), "NPP_CustomerEnroll");
                    // The progress dialog is shown before the asynchronous post starts. The reply
                    // is delivered to the ResponseHandler built with this listener and code 18.
                    BasePage.showProgressDialog(sendScreen);
                    RequestTextHelpers.withBodyAndTag(soapLog, RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx",
                                    "application/soap+xml"), "NPP_CustomerEnroll")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new com.dradazo.giftCard.ResponseHandler(this, 18));
                }
                break;
            }

            case 1: // Dismiss Sender Reg Dialog
                // Clears every registration field so the dialog opens empty next time.
                sendScreen.senderMobileRegField.setText("");
                sendScreen.senderFirstNameField.setText("");
                sendScreen.senderLastNameField.setText("");
                sendScreen.senderAddress1Field.setText("");
                sendScreen.senderAddress2Field.setText("");
                sendScreen.senderAddress3Field.setText("");
                sendScreen.senderPincodeField.setText("");
                sendScreen.senderCityField.setText("");
                // Resets the state spinner to its first item, not to "no selection".
                sendScreen.senderStateSpinner.setSelection(0);
                sendScreen.registrationDialog.dismiss();
                // Setting operationState to 0 sends later OTP submits and resends (cases 5 and 6)
                // down the beneficiary OTP path instead of the customer path.
                sendScreen.operationState = 0;
                break;

            case 2: { // Send money
                // Location counts as missing only when all three values are empty. If only some
                // are empty, the flow passes this check and reaches the fallback in the inner
                // else.
                if (com.norvalia.SessionGlobals.latitude.isEmpty() && com.norvalia.SessionGlobals.longitude.isEmpty()
                        && com.norvalia.SessionGlobals.accuracy.isEmpty()) {
                    String[] permissionsNeeded = new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION};

                    if (!BasePage.hasPermissions(sendScreen, permissionsNeeded)) {
                        // Request code 1 asks for both location permissions. The click ends here,
                        // so the user must tap send again after granting them.
                        ActivityCompat.requestPermissions(sendScreen, permissionsNeeded, 1);
                        return;
                    } else {
                        // Only the location lookup starts on this tap. No transfer request is sent
                        // until a later tap finds location values present.
                        sendScreen.fetchLastLocation();
                    }
                } else if (sendScreen.sessionStore.preferences.getInt(TransferPrefs.NEFT_STATUS_KEY, 0) == 0 &&
                        sendScreen.sessionStore.preferences.getInt(TransferPrefs.IMPS_STATUS_KEY, 0) == 0) {
                    NPPBasePage.showErrorDialog(sendScreen, "Temporary Services Not Available");
                } else {
                    String amountText = sendScreen.sendAmountField.getText().trim();
                    String smsPinText = sendScreen.smsPinField.getText().trim();

                    if (amountText.isEmpty()) {
                        NPPBasePage.showErrorDialog(sendScreen, "Kindly Enter Amount");
                    } else if (!smsPinText.equals(com.norvalia.SessionGlobals.smsPin)) {
                        NPPBasePage.showErrorDialog(sendScreen, "Kindly Check SMS Pin");
                    } else {
                        // The mode is 1 when the IMPS radio is checked and 2 otherwise. It goes
                        // into the charge request and is also handed to the reply handler.
                        int paymentMode = sendScreen.impsRadio.isChecked() ? 1 : 2;

                        // The null check covers the case where the KYC dialog was never created on
                        // this screen.
                        if (sendScreen.kycDialog != null && sendScreen.kycDialog.isShowing()) {
                            sendScreen.kycDialog.dismiss();
                        }

                        try {
                            // If any one of the three location values is empty, no request is
                            // sent. For example, with latitude set but accuracy empty, control
                            // goes to fetchLastLocation below.
                            if (!com.norvalia.SessionGlobals.longitude.isEmpty() && !com.norvalia.SessionGlobals.latitude.isEmpty()
                                    && !com.norvalia.SessionGlobals.accuracy.isEmpty()) {
                                String logMethodTag3 = "NPP_GetTransactionCharge";
                                BasePage.showProgressDialog(sendScreen);

                                // The sender mobile comes from the saved transfer preferences and
                                // defaults to an empty string if it was never saved.
                                String senderMobile = sendScreen.sessionStore.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, "");

                                // selectedBeneficiary must be set before this tap. If it is null,
                                // the exception is caught below, which dismisses the progress
                                // dialog.
                                String beneficiaryId = sendScreen.selectedBeneficiary.number;
                                String longitude = com.norvalia.SessionGlobals.longitude;
                                String latitude = com.norvalia.SessionGlobals.latitude;
                                String plusCode = com.norvalia.SessionGlobals.accuracy;

                                String requestXml = BasePage.buildSoapEnvelope(
                                        com.google.mlkit.vision.common.internal.c.E(amountText, senderMobile,
                                                beneficiaryId, longitude, latitude, plusCode, paymentMode),
                                        logMethodTag3);

                                // This request is built directly rather than through
                                // RequestTextHelpers. getBytes() uses the platform default
                                // charset, which is UTF-8 on Android.
                                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                                        .setContentType("application/soap+xml")
                                        .addByteBody(requestXml.getBytes())
                                        .setTag(logMethodTag3)
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new androidx.core.content.res.d(sendScreen, paymentMode, amountText, 6));
                            } else {
                                sendScreen.fetchLastLocation();
                            }
                        } catch (Exception e) {
                            // Any failure while building or posting closes the progress dialog and
                            // is only logged. No error dialog is shown.
                            BasePage.dismissProgress();
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }

            case 3: // Cancel send dialog
                // Clearing selectedBeneficiary means a new recipient must be chosen before the
                // next send.
                sendScreen.selectedBeneficiary = null;
                sendScreen.sendAmountField.setText("");
                sendScreen.smsPinField.setText("");
                sendScreen.recipientNameView.setText("");
                sendScreen.recipientAccountView.setText("");
                // The payment mode returns to IMPS, the default for the next send dialog.
                sendScreen.impsRadio.setChecked(true);
                sendScreen.sendDialog.dismiss();
                break;

            case 4: // Cancel OTP dialog
                sendScreen.beneficiaryOtpField.setText("");
                // The resend control is enabled again so a later OTP dialog can request a new
                // code.
                sendScreen.resendDbOtpView.setEnabled(true);
                sendScreen.otpDialog.dismiss();
                break;

            case 5: { // Submit OTP
                String logMethodTag11 = "NPP_SubmitDBOTP";
                String otpValue = sendScreen.beneficiaryOtpField.getText().toString();

                if (otpValue.isEmpty() || otpValue.equals("")) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Enter OTP");
                } else {
                    BasePage.showProgressDialog(sendScreen);
                    String otpRequestXml;

                    // operationState 1 means the OTP belongs to customer verification, so both the
                    // request and the tag switch to NPP_VerifyCustomer. Any other value submits a
                    // beneficiary OTP.
                    if (sendScreen.operationState == 1) {
                        String mobileNumber = sendScreen.senderMobileField.getText().toString();
                        logMethodTag11 = "NPP_VerifyCustomer";
                        otpRequestXml = com.google.mlkit.vision.common.internal.c.p(mobileNumber, otpValue);
                    } else {
                        String sharedCodeValue = "";
                        String senderMobile = sendScreen.sessionStore.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, sharedCodeValue);

                        // The beneficiary id comes from lastTag, so lastTag must already identify
                        // the beneficiary whose OTP is being confirmed.
                        String beneficiaryId = sendScreen.lastTag;
                        String logTagNsdBotp = "NSDBOTP";
                        otpRequestXml = com.google.mlkit.vision.common.internal.c.D(logTagNsdBotp, senderMobile, beneficiaryId, otpValue);
                    }

                    String soapRequest = BasePage.buildSoapEnvelope(otpRequestXml, logMethodTag11);

                    RequestTextHelpers.withBodyAndTag(soapRequest, RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx",
                                    "application/soap+xml"), logMethodTag11).setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new com.dradazo.giftCard.ResponseHandler(this, 14));
                }
                break;
            }

            case 6: { // Resend OTP
                String logTag5 = "NPP_ResendDBOTP";
                String requestXml;

                BasePage.showProgressDialog(sendScreen);

                // The resend target follows the same operationState rule as submit. A value of 1
                // resends the customer OTP, and anything else resends the beneficiary OTP for
                // lastTag.
                if (sendScreen.operationState == 1) {
                    String mobileNumber = sendScreen.senderMobileField.getText().toString();
                    logTag5 = "NPP_ResendCOTP";
                    requestXml = com.google.mlkit.vision.common.internal.c.C("NRCOTP", mobileNumber);
                } else {
                    String sharedCodeValue = "";
                    String senderMobile = sendScreen.sessionStore.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, sharedCodeValue);
                    String beneficiaryId = sendScreen.lastTag;
                    requestXml = com.google.mlkit.vision.common.internal.c.B("NRDBOTP", senderMobile, beneficiaryId);
                }

                String soapRequest = BasePage.buildSoapEnvelope(requestXml, logTag5);
                NPPMTSend.postSoapRequest(sendScreen, soapRequest, logTag5);
                break;
            }

            case 7: { // Capture face
                // The done icons and pidData are cleared before capture so an earlier result
                // cannot satisfy the KYC check in case 10.
                sendScreen.fingerDoneIcon.setVisibility(View.GONE);
                sendScreen.faceDoneIcon.setVisibility(View.GONE);
                sendScreen.pidData = "";

                Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                intent.setPackage("in.gov.uidai.facerd");
                // Computed values are not used in the request
                Integer.toString(new Random(System.nanoTime()).nextInt(90000000) + 10000000);
                try {
                    Base64.encodeToString(MessageDigest.getInstance("SHA256").digest("1000PYNNN".getBytes()), Base64.NO_WRAP);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
                // encodedToken is inserted into a double-quoted attribute without escaping, so it must
                // not contain a double quote.
                intent.putExtra("request",
                        "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\"\nformat=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"\nwadh=\""
                        + sendScreen.encodedToken
                        + "\" posh=\"\" /><CustOpts><Param\nname=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\"\nvalue=\"en\"/></CustOpts></PidOptions>");
                // The capture result returns to onActivityResult under xmlCaptureRequest.
                sendScreen.startActivityForResult(
                        Intent.createChooser(intent, "Select app for fingerprint capture"),
                        sendScreen.xmlCaptureRequest);
                break;
            }

            case 8: // BackPress
                if (com.norvalia.AppHelpers.allowClick()) {
                    sendScreen.finish();
                }
                break;

            case 9: // Discover fingerprint RD service
                sendScreen.fingerDoneIcon.setVisibility(View.GONE);
                sendScreen.faceDoneIcon.setVisibility(View.GONE);
                sendScreen.pidData = "";

                // Position 0 is the prompt entry, so a real device type must be chosen before
                // discovery starts.
                if (sendScreen.serviceOptionSpinner.getSelectedItemPosition() == 0) {
                    BasePage.showMessageDialog(CommonIds.error, sendScreen, "Please Select Device Type");
                    sendScreen.serviceOptionSpinner.requestFocus();
                } else {
                    try {
                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        // The intent is limited to the package stored for the chosen device type.
                        // If no app handles it, the exception is only logged.
                        intent.setPackage(sendScreen.rdServicePackage);
                        sendScreen.startActivityForResult(
                                Intent.createChooser(intent, "Select app for fingerprint capture"),
                                sendScreen.serviceDiscoveryRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 10: { // KYC form submit
                String aadharNumber = sendScreen.aadhaarField.getText().toString();
                String customerNumber = sendScreen.customerNoView.getText().toString();

                // Only the length is checked. Exactly 12 characters are required, so an 11-digit
                // number fails here.
                if (aadharNumber.length() != 12) {
                    BasePage.showMessageDialog(CommonIds.error, sendScreen, "Please Enter Valid Aadhaar No.");
                    sendScreen.aadhaarField.requestFocus();
                } else {
                    int kycPosition = sendScreen.kycStatusSpinner.getSelectedItemPosition();

                    // Positions 0 and 1 may submit without captured data. From position 2 upward,
                    // pidData must be non-empty. For example, position 2 with empty pidData shows
                    // the error.
                    if (kycPosition > 1 && sendScreen.pidData.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, sendScreen, "Invalid Captured Data, please try again");
                    } else {
                        String selectedKycStatus = sendScreen.kycStatusSpinner.getSelectedItem().toString();
                        // The map lookup, the cast and the parse all run before the try block, so
                        // only failures inside submitEkyc reach the catch below.
                        String kycTypeId = (String) sendScreen.kycTypeIds.get(selectedKycStatus);
                        // The parsed KYC type is stored on the screen as well as passed to
                        // submitEkyc, so it stays available after this call.
                        sendScreen.pendingAction = Integer.parseInt(kycTypeId);

                        try {
                            String aadhaar = sendScreen.aadhaarField.getText().toString();
                            String customerNo = sendScreen.customerNoView.getText().toString();

                            sendScreen.submitEkyc(sendScreen.pendingAction, aadhaar, customerNo);
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                            String errorMessage = sendScreen.getResources().getString(StringResourceIds.error_occured);
                            BasePage.showMessageDialog(CommonIds.error, sendScreen, errorMessage);
                        }
                    }
                }
                break;
            }

            case 11: { // Generate OTP
                // The mobile number and SMS PIN go into the XML without HTML encoding. Only the
                // customer number is encoded.
                StringBuilder stringBuilder = new StringBuilder("<MRREQ><REQTYPE>NGO</REQTYPE><MOBILENO>");
                RequestTextHelpers.appendBoth(stringBuilder, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
                RequestTextHelpers.appendBoth(stringBuilder, com.norvalia.SessionGlobals.smsPin, "</SMSPWD><CUSTOMERNO>");

                String logMethodTag = "NPP_GenerateOTP";
                // In this request LT comes before LG, the reverse of the enrollment request in
                // case 0.
                String originalData = RequestTextHelpers.endSoapEnvelope(stringBuilder.append(TextUtils.htmlEncode(NPPMTSend.sharedCode))
                                .append("</CUSTOMERNO><LT>")
                                .append(com.norvalia.SessionGlobals.latitude)
                                .append("</LT><LG>")
                                .append(com.norvalia.SessionGlobals.longitude)
                                .append("</LG><GAC>"),
                        com.norvalia.SessionGlobals.accuracy, "</GAC><BNKPP></BNKPP></MRREQ>", logMethodTag);
                BasePage.showProgressDialog(sendScreen);

                // Unlike the other handlers in this class, this ResponseHandler is given the
                // screen rather than this listener.
                RequestTextHelpers.withBodyAndTag(originalData, RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx",
                                "application/soap+xml"), logMethodTag).setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.dradazo.giftCard.ResponseHandler(sendScreen, 16));
                break;
            }

            case 12: // Dismiss trade confirmation dialog
                sendScreen.tradeConfirmDialog.dismiss();
                break;

            case 13: { // Open add recipient screen
                Intent intent = new Intent(sendScreen, NPPAddRecipient.class);
                // Request code 2 identifies the add-recipient result when it returns to the
                // screen.
                sendScreen.startActivityForResult(intent, 2);
                break;
            }

            case 14: // Verify sender
                // isProcessing is cleared at the start of every verify tap.
                sendScreen.isProcessing = false;
                // sharedCode is static, so the number entered here is also read by other code,
                // such as the Generate OTP request in case 11.
                NPPMTSend.sharedCode = sendScreen.senderMobileField.getText().toString();

                if (NPPMTSend.sharedCode.isEmpty() || NPPMTSend.sharedCode.equals("")) {
                    NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide Sender Mobile No.");
                } else {
                    // counter selects the step. 0 starts customer login and 2 submits the entered
                    // OTP. Any other value, such as 1, does nothing beyond the empty-number check.
                    int count = sendScreen.counter;
                    if (count == 0) {
                        sendScreen.customerLogin(NPPMTSend.sharedCode);
                    } else if (count == 2) {
                        if (com.norvalia.FieldHelpers.isEmpty(sendScreen.senderOtpField)) {
                            NPPBasePage.showErrorDialog(sendScreen, "Kindly Provide OTP");
                        } else {
                            Log.e(sendScreen.TAG, "onClick: ");
                            String mobileNumber = sendScreen.senderMobileField.getText().toString();
                            String otpValue = sendScreen.senderOtpField.getText().toString();

                            String requestXml = BasePage.buildSoapEnvelope(
                                    com.google.mlkit.vision.common.internal.c.p(mobileNumber, otpValue),
                                    logMethodTag1);

                            RequestTextHelpers.withBodyAndTag(requestXml, RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx",
                                            "application/soap+xml"), logMethodTag1)
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new com.dradazo.giftCard.ResponseHandler(this, 17));
                        }
                    }
                }
                break;

            // Any actionId above 14 lands here. The number always comes from senderMobileField,
            // whatever operationState is.
            default: { // Resend customer OTP
                String mobileNumber = sendScreen.senderMobileField.getText().toString();
                String logTag2 = "NPP_ResendCOTP";
                String soapRequest = BasePage.buildSoapEnvelope(
                        com.google.mlkit.vision.common.internal.c.C("NRCOTP", mobileNumber), logTag2);
                NPPMTSend.postSoapRequest(sendScreen, soapRequest, logTag2);
                break;
            }
        }
    }
}
