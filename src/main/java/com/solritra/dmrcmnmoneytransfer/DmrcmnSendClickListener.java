/*
 * Turns each button press on the DMRCMNBMTSend screen into one action, chosen by the integer fixed
 * when the listener is built. The actions are OTP resend and submit, sender login, customer
 * enrolment, e-KYC with biometric capture, opening the add-recipient screen, resetting the form,
 * and closing dialogs. Most request cases build an MRREQ XML body. It holds a REQTYPE, the session
 * mobile number and SMS PIN from SessionGlobals, the c.c_3 value under SPTP and the static
 * bankGatewayCode, and is wrapped in a SOAP envelope posted to AppService.asmx under a tag.
 * Capture cases 1 and 2, and case 8, clear pidData, and case 3 refuses to send e-KYC until a
 * capture has filled it again.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.norvalia.RequestTextHelpers;

import com.norvalia.BasePage;
import com.androidnetworking.common.Priority;
import com.dradazo.giftCard.ResponseHandler;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

// Shared click handler for the DMRCMNBMTSend screen; the action selects which button was pressed.
public final class DmrcmnSendClickListener implements View.OnClickListener {
    /**
     * The screen whose views, fields and state every case reads or writes; apart from this and
     * action the listener keeps no state.
     */
    public final DMRCMNBMTSend activity;
    /**
     * Selects the branch in onClick: values 0 to 12 each have a case, and any other value falls to
     * the default resend request.
     */
    public final int action;

    /**
     * One instance is made per control with a fixed action, so this one class serves every button
     * that uses it.
     */
    public DmrcmnSendClickListener(DMRCMNBMTSend dMRCMNBMTSend, int i) {
        this.action = i;
        this.activity = dMRCMNBMTSend;
    }

    /**
     * Escapes user text before it goes into the XML request, so &, <, >, quotes and apostrophes
     * cannot break the markup. For example, "A&B" becomes "A&amp;B". A null value becomes an empty
     * string.
     */
    private static String xmlText(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    /**
     * Dispatches on action and every case returns on its own. Validation failures show an error
     * dialog, focus the offending field where one applies, and stop before any progress dialog or
     * request.
     */
    @Override
    public final void onClick(View view) {
        // Default tag for the resend; only the DMRDBO branch replaces it, so the envelope and
        // postSoapRequest always get the same tag.
        String tag = "DMRCMN_ResendCOTP";
        DMRCMNBMTSend dMRCMNBMTSend = activity;
        switch (action) {
            case 0: {
                BasePage.showProgressDialog(dMRCMNBMTSend);
                String request;
                // otpStage 1 resends the sender OTP for the number typed in senderMobileInput,
                // with location fields. Any other stage resends the beneficiary OTP for the stored
                // sender number and the pending beneficiary name. Case 6 sets otpStage to 0, so
                // after it this branch is skipped until otpStage is set to 1 again.
                if (dMRCMNBMTSend.otpStage == 1) {
                    // appendAndGet receives the builder, the gateway code and the closing tags,
                    // and its result is the whole request string.
                    request = com.norvalia.StringJoin.appendAndGet(new StringBuilder("<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>")
                            .append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>")
                            .append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD><CM>")
                            .append(xmlText(dMRCMNBMTSend.senderMobileInput.getText().toString())).append("</CM><SPTP>")
                            .append(com.google.mlkit.vision.common.internal.c.c_3).append("</SPTP><LT>")
                            .append(com.norvalia.SessionGlobals.latitude).append("</LT><LG>").append(com.norvalia.SessionGlobals.longitude)
                            .append("</LG><GAC>").append(com.norvalia.SessionGlobals.accuracy).append("</GAC><BNKPP>"),
                            DMRCMNBMTSend.bankGatewayCode, "</BNKPP></MRREQ>");
                } else {
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DMRDBO</REQTYPE><MOBILENO>")
                            .append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>")
                            .append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD><CM>");
                    // Here the sender mobile comes from preferences, not from the input field;
                    // with nothing stored the default "" leaves CM empty.
                    request = com.norvalia.StringJoin.appendAndGet(builder
                            .append(dMRCMNBMTSend.prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, ""))
                            .append("</CM><RNO>").append(xmlText(dMRCMNBMTSend.pendingBeneficiaryName)).append("</RNO><SPTP>")
                            .append(com.google.mlkit.vision.common.internal.c.c_3).append("</SPTP><BNKPP>"),
                            DMRCMNBMTSend.bankGatewayCode, "</BNKPP></MRREQ>");
                    tag = "DMRCMN_ResendDBOTP";
                }
                // The progress dialog was shown at the start of this case, before either request
                // was built.
                DMRCMNBMTSend.postSoapRequest(dMRCMNBMTSend, BasePage.buildSoapEnvelope(request, tag), tag);
                return;
            }
            case 1:
                // pageNumber is static on the activity; value 3 blocks face capture with a toast
                // and leaves any earlier capture state untouched.
                if (DMRCMNBMTSend.pageNumber == 3) {
                    Toast.makeText(dMRCMNBMTSend, "Face KYC Not Available in NSDL", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hiding both done marks and clearing pidData before capture means a cancelled or
                // failed capture leaves pidData empty, so case 3 will not submit stale data.
                dMRCMNBMTSend.fingerDoneImage.setVisibility(View.GONE);
                dMRCMNBMTSend.faceDoneImage.setVisibility(View.GONE);
                dMRCMNBMTSend.pidData = "";
                Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                // The explicit package limits the face-capture intent to one app, so the chooser
                // only lists matching activities from it.
                intent.setPackage("in.gov.uidai.facerd");
                Integer.toString(new Random(System.nanoTime()).nextInt(90000000) + 10000000);
                try {
                    Base64.encodeToString(MessageDigest.getInstance("SHA256").digest("1000PYNNN".getBytes()), 2);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
                // The PidOptions XML sets only pidVer, env, wadh from secondaryWadhKey and fixed
                // txnId, purpose and language params; counts, types and timeout are left blank,
                // and the embedded newlines sit between attributes.
                intent.putExtra("request", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\"\nformat=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"\nwadh=\"" + dMRCMNBMTSend.secondaryWadhKey + "\" posh=\"\" /><CustOpts><Param\nname=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\"\nvalue=\"en\"/></CustOpts></PidOptions>");
                // The captured result comes back to the activity under responseRequestCode, while
                // case 2 uses rdServiceRequestCode.
                dMRCMNBMTSend.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), dMRCMNBMTSend.responseRequestCode);
                return;
            case 2:
                dMRCMNBMTSend.fingerDoneImage.setVisibility(View.GONE);
                dMRCMNBMTSend.faceDoneImage.setVisibility(View.GONE);
                dMRCMNBMTSend.pidData = "";
                // Position 0 of serviceSpinner counts as no device chosen, so the RD service
                // intent is only built once a real entry is selected.
                if (dMRCMNBMTSend.serviceSpinner.getSelectedItemPosition() == 0) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Please Select Device Type");
                    dMRCMNBMTSend.serviceSpinner.requestFocus();
                    return;
                }
                // Any exception from building or starting the intent is printed and the click ends
                // with no dialog shown.
                try {
                    Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                    intent2.setPackage(dMRCMNBMTSend.rdServicePackage);
                    dMRCMNBMTSend.startActivityForResult(Intent.createChooser(intent2, "Select app for fingerprint capture"), dMRCMNBMTSend.rdServiceRequestCode);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 3: {
                // Both values are read before validation; customerNo is also handed to
                // ResponseDispatcher along with the activity.
                String aadhaarNo = dMRCMNBMTSend.kycAadhaarField.getText().toString();
                String customerNo = dMRCMNBMTSend.customerNoView.getText().toString();
                // Checks run in order: the Aadhaar field first, then pidData must hold a capture.
                // A click before any capture, or after cases 1, 2 or 8 cleared it, stops here.
                if (com.norvalia.FieldHelpers.isEmpty(dMRCMNBMTSend.kycAadhaarField)) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Please Enter Valid Aadhaar No.");
                    dMRCMNBMTSend.kycAadhaarField.requestFocus();
                    return;
                } else if (dMRCMNBMTSend.pidData.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Invalid Captured Data, Please Try Again");
                    return;
                } else {
                    // The selected KYC status label is mapped through kycTypeMap, and only the
                    // mapped value is sent as KYCTYP.
                    String kycStatus = dMRCMNBMTSend.kycStatusSpinner.getSelectedItem().toString();
                    String kycType = (String) dMRCMNBMTSend.kycTypeMap.get(kycStatus);
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DMRKYC</REQTYPE><MOBILENO>");
                    RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
                    // Only this request trims the SMS PIN; the other cases append it as stored.
                    builder.append(com.norvalia.SessionGlobals.smsPin.trim());
                    builder.append("</SMSPWD><CUSTOMERNO>");
                    builder.append(xmlText(customerNo));
                    builder.append("</CUSTOMERNO><ADRNO>");
                    builder.append(xmlText(aadhaarNo));
                    builder.append("</ADRNO><PID>");
                    // Arguments are appended in order: pidData, the PID close and KYCTYP open,
                    // kycType, then the KYCTYP close and LT open.
                    com.norvalia.StringJoin.appendFour(dMRCMNBMTSend.pidData, "</PID><KYCTYP>", kycType, "</KYCTYP><LT>", builder);
                    builder.append(com.norvalia.SessionGlobals.latitude);
                    builder.append("</LT><LG>");
                    builder.append(com.norvalia.SessionGlobals.longitude);
                    builder.append("</LG><GAC>");
                    builder.append(com.norvalia.SessionGlobals.accuracy);
                    builder.append("</GAC><SPTP>");
                    builder.append(com.google.mlkit.vision.common.internal.c.c_3);
                    builder.append("</SPTP><BNKPP>");
                    builder.append(DMRCMNBMTSend.bankGatewayCode);
                    builder.append("</BNKPP></MRREQ>");
                    // The same DMRCMN_CustomerEKYC tag names both the SOAP envelope and the
                    // network request.
                    String buildSoapEnvelope = BasePage.buildSoapEnvelope(builder.toString(), "DMRCMN_CustomerEKYC");
                    BasePage.showProgressDialog(dMRCMNBMTSend);
                    // e-KYC can take long, so the client waits up to three minutes
                    OkHttpClient.Builder d = new OkHttpClient().newBuilder();
                    d.connectTimeout(3L, TimeUnit.MINUTES);
                    d.readTimeout(3L, TimeUnit.MINUTES);
                    d.writeTimeout(3L, TimeUnit.MINUTES);
                    // Building a separate client from the builder gives the longer timeouts to
                    // this request alone; the other cases post without setOkHttpClient.
                    OkHttpClient e = new OkHttpClient(d);
                    // The body is the envelope's bytes in the platform default charset, and the
                    // reply goes to ResponseDispatcher with the activity and customer number.
                    RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx", "application/soap+xml").addByteBody(buildSoapEnvelope.getBytes()).setTag("DMRCMN_CustomerEKYC").setOkHttpClient(e).setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher(1, dMRCMNBMTSend, customerNo));
                    return;
                }
            }
            case 4:
                // Opens DMRCMNAddRecipient; its result returns to the activity under request code
                // 2.
                dMRCMNBMTSend.startActivityForResult(new Intent(dMRCMNBMTSend, DMRCMNAddRecipient.class), 2);
                return;
            case 5: {
                // All fields are read as raw text, and only emptiness is checked, plus the mobile
                // number's length.
                String mobileNo = dMRCMNBMTSend.senderMobileField.getText().toString();
                String firstName = dMRCMNBMTSend.senderFirstNameField.getText().toString();
                String lastName = dMRCMNBMTSend.senderLastNameField.getText().toString();
                String address1 = dMRCMNBMTSend.senderAddr1Field.getText().toString();
                String address2 = dMRCMNBMTSend.senderAddr2Field.getText().toString();
                String address3 = dMRCMNBMTSend.senderAddr3Field.getText().toString();
                String pincode = dMRCMNBMTSend.pincodeField.getText().toString();
                String city = dMRCMNBMTSend.cityField.getText().toString();
                if (mobileNo.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender Mobile No.");
                    dMRCMNBMTSend.senderMobileField.requestFocus();
                } else if (mobileNo.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide 10 Digit Sender Mobile No.");
                    dMRCMNBMTSend.senderMobileField.requestFocus();
                } else if (firstName.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender Name");
                    dMRCMNBMTSend.senderFirstNameField.requestFocus();
                } else if (lastName.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender Name");
                    dMRCMNBMTSend.senderLastNameField.requestFocus();
                } else if (address1.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender Address");
                    dMRCMNBMTSend.senderAddr1Field.requestFocus();
                } else if (address2.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender Address");
                    dMRCMNBMTSend.senderAddr2Field.requestFocus();
                } else if (address3.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender Address");
                    dMRCMNBMTSend.senderAddr3Field.requestFocus();
                } else if (pincode.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender Pincode");
                    dMRCMNBMTSend.pincodeField.requestFocus();
                } else if (city.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender City");
                    dMRCMNBMTSend.cityField.requestFocus();
                } else if (dMRCMNBMTSend.stateSpinner.getSelectedItemPosition() < 0) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Select Sender State");
                    dMRCMNBMTSend.stateSpinner.requestFocus();
                } else {
                    // The StateBean at the spinner's position supplies stateId, turned into a
                    // string, e.g. stateId 27 gives "27"; stateList must be in the spinner's
                    // order.
                    String stateCode = ((com.norvalia.BeansLib.StateBean) dMRCMNBMTSend.stateList.get(dMRCMNBMTSend.stateSpinner.getSelectedItemPosition())).stateId + "";
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DMRCE</REQTYPE><MOBILENO>");
                    builder.append(com.norvalia.SessionGlobals.mobileNo);
                    builder.append("</MOBILENO><SMSPWD>");
                    // Each appendFour call adds a value, a closing tag, a second value and the
                    // next opening tag, so these five calls chain CUSTOMERNO through STATE and
                    // leave SPTP open.
                    com.norvalia.StringJoin.appendFour(com.norvalia.SessionGlobals.smsPin, "</SMSPWD><CUSTOMERNO>", xmlText(mobileNo), "</CUSTOMERNO><FNAME>", builder);
                    com.norvalia.StringJoin.appendFour(xmlText(firstName), "</FNAME><LNAME>", xmlText(lastName), "</LNAME><AD1>", builder);
                    com.norvalia.StringJoin.appendFour(xmlText(address1), "</AD1><AD2>", xmlText(address2), "</AD2><AD3>", builder);
                    com.norvalia.StringJoin.appendFour(xmlText(address3), "</AD3><PC>", xmlText(pincode), "</PC><CITY>", builder);
                    com.norvalia.StringJoin.appendFour(xmlText(city), "</CITY><STATE>", xmlText(stateCode), "</STATE><SPTP>", builder);
                    builder.append(com.google.mlkit.vision.common.internal.c.c_3);
                    builder.append("</SPTP><LT>");
                    builder.append(com.norvalia.SessionGlobals.latitude);
                    builder.append("</LT><LG>");
                    builder.append(com.norvalia.SessionGlobals.longitude);
                    builder.append("</LG><GAC>");
                    builder.append(com.norvalia.SessionGlobals.accuracy);
                    builder.append("</GAC><BNKPP>");
                    builder.append(DMRCMNBMTSend.bankGatewayCode);
                    builder.append("</BNKPP><CANO>");
                    // The Aadhaar field is trimmed and sent as CANO even though the validation
                    // chain never checks it, so an empty field sends an empty CANO.
                    builder.append(xmlText(dMRCMNBMTSend.aadhaarField.getText().toString().trim()));
                    builder.append("</CANO></MRREQ>");
                    String buildSoapEnvelope2 = BasePage.buildSoapEnvelope(builder.toString(), "DMRCMN_CustomerEnroll");
                    BasePage.showProgressDialog(dMRCMNBMTSend);
                    // Unlike case 3, this dispatcher receives the listener itself together with
                    // the entered mobile number.
                    RequestTextHelpers.withBodyAndTag(buildSoapEnvelope2, RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx", "application/soap+xml"), "DMRCMN_CustomerEnroll").setPriority(Priority.HIGH).build().getAsString(new ResponseDispatcher(2, this, mobileNo));
                }
                return;
            }
            case 6:
                // Clears the registration form, resets the state spinner to its first entry,
                // dismisses the sheet and sets otpStage to 0, which changes the branch case 0
                // takes.
                dMRCMNBMTSend.senderMobileField.setText("");
                dMRCMNBMTSend.senderFirstNameField.setText("");
                dMRCMNBMTSend.senderLastNameField.setText("");
                dMRCMNBMTSend.senderAddr1Field.setText("");
                dMRCMNBMTSend.senderAddr2Field.setText("");
                dMRCMNBMTSend.senderAddr3Field.setText("");
                dMRCMNBMTSend.pincodeField.setText("");
                dMRCMNBMTSend.cityField.setText("");
                dMRCMNBMTSend.stateSpinner.setSelection(0);
                dMRCMNBMTSend.registrationSheet.dismiss();
                dMRCMNBMTSend.otpStage = 0;
                return;
            case 7: {
                ArrayList list = DMRCMNBMTSend.beneficiaryList;
                dMRCMNBMTSend.getClass();
                // The generate-OTP request sends the stored sender mobile from preferences as
                // CUSTOMERNO, or an empty one if nothing is stored.
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DMRGO</REQTYPE><MOBILENO>");
                RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
                RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.smsPin, "</SMSPWD><CUSTOMERNO>");
                String buildSoapEnvelope3 = BasePage.buildSoapEnvelope(builder
                        .append(dMRCMNBMTSend.prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, ""))
                        .append("</CUSTOMERNO><LT>").append(com.norvalia.SessionGlobals.latitude).append("</LT><LG>")
                        .append(com.norvalia.SessionGlobals.longitude).append("</LG><GAC>").append(com.norvalia.SessionGlobals.accuracy)
                        .append("</GAC><SPTP>").append(com.google.mlkit.vision.common.internal.c.c_3)
                        .append("</SPTP><BNKPP>").append(DMRCMNBMTSend.bankGatewayCode).append("</BNKPP></MRREQ>")
                        .toString(), "DMRCMN_GenerateOTP");
                BasePage.showProgressDialog(dMRCMNBMTSend);
                // The reply goes to a ResponseHandler built from the activity and 13.
                RequestTextHelpers.withBodyAndTag(buildSoapEnvelope3, RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx", "application/soap+xml"), "DMRCMN_GenerateOTP").setPriority(Priority.HIGH).build().getAsString(new ResponseHandler(dMRCMNBMTSend, 13));
                return;
            }
            case 8:
                // Closing the transaction confirmation also clears pidData, so a later e-KYC needs
                // a fresh capture.
                dMRCMNBMTSend.pidData = "";
                dMRCMNBMTSend.trnConfDialog.dismiss();
                return;
            case 9:
                // Cases 9 and 11 both only dismiss the activity's dialog field.
                dMRCMNBMTSend.dialog.dismiss();
                return;
            case 10: {
                String senderMobile = dMRCMNBMTSend.senderMobileInput.getText().toString();
                if (senderMobile.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide Sender Mobile No.");
                    return;
                }
                // count selects the step: 0 sends a login for the typed number, 2 submits the OTP,
                // and any other value, such as 1, makes the click do nothing.
                int count = dMRCMNBMTSend.count;
                if (count == 0) {
                    // customerLogin is static and receives the activity explicitly.
                    DMRCMNBMTSend.customerLogin(dMRCMNBMTSend, senderMobile);
                    return;
                } else if (count == 2) {
                    // The OTP field must be non-empty; the mobile number is read again from
                    // senderMobileInput for the request.
                    if (com.norvalia.FieldHelpers.isEmpty(dMRCMNBMTSend.senderOtpField)) {
                        DMRCMNBasePage.showErrorDialog(dMRCMNBMTSend, "Kindly Provide OTP");
                        return;
                    }
                    // endSoapEnvelope receives the builder, gateway code, closing tags and tag and
                    // produces the finished envelope that withBodyAndTag posts.
                    RequestTextHelpers.withBodyAndTag(RequestTextHelpers.endSoapEnvelope(new StringBuilder("<MRREQ><REQTYPE>DMRSCO</REQTYPE><MOBILENO>")
                            .append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>")
                            .append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD><CM>")
                            .append(xmlText(dMRCMNBMTSend.senderMobileInput.getText().toString())).append("</CM><OTP>")
                            .append(xmlText(dMRCMNBMTSend.senderOtpField.getText().toString())).append("</OTP><SPTP>")
                            .append(com.google.mlkit.vision.common.internal.c.c_3).append("</SPTP><LT>")
                            .append(com.norvalia.SessionGlobals.latitude).append("</LT><LG>")
                            .append(com.norvalia.SessionGlobals.longitude).append("</LG><GAC>")
                            .append(com.norvalia.SessionGlobals.accuracy).append("</GAC><BNKPP>"), DMRCMNBMTSend.bankGatewayCode,
                            "</BNKPP></MRREQ>", "DMRCMN_SubmitCOTP"),
                            RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx", "application/soap+xml"),
                            "DMRCMN_SubmitCOTP").setPriority(Priority.HIGH).build()
                            .getAsString(new com.journeyapps.barcodescanner.f(this, 18));
                    return;
                } else {
                    return;
                }
            }
            case 11:
                dMRCMNBMTSend.dialog.dismiss();
                return;
            case 12:
                // finish runs only when AppHelpers.allowClick() returns true; otherwise the press
                // is ignored.
                if (com.norvalia.AppHelpers.allowClick()) {
                    dMRCMNBMTSend.finish();
                    return;
                }
                return;
            default: {
                // Any action outside 0 to 12 sends the same DMRCO request body as case 0 with
                // otpStage 1, always under the DMRCMN_ResendCOTP tag.
                String request = com.norvalia.StringJoin.appendAndGet(new StringBuilder("<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>")
                        .append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>")
                        .append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD><CM>")
                        .append(xmlText(dMRCMNBMTSend.senderMobileInput.getText().toString())).append("</CM><SPTP>")
                        .append(com.google.mlkit.vision.common.internal.c.c_3).append("</SPTP><LT>")
                        .append(com.norvalia.SessionGlobals.latitude).append("</LT><LG>").append(com.norvalia.SessionGlobals.longitude)
                        .append("</LG><GAC>").append(com.norvalia.SessionGlobals.accuracy).append("</GAC><BNKPP>"),
                        DMRCMNBMTSend.bankGatewayCode, "</BNKPP></MRREQ>");
                BasePage basePageHelper = dMRCMNBMTSend.basePageHelper;
                DMRCMNBMTSend.postSoapRequest(dMRCMNBMTSend, BasePage.buildSoapEnvelope(request, "DMRCMN_ResendCOTP"), "DMRCMN_ResendCOTP");
                return;
            }
        }
    }
}
