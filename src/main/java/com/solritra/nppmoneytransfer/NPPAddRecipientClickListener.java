/*
 * Dispatches clicks on the add-recipient screen to one of nine numbered modes or a default. The
 * actions are starting OTP generation, verifying a beneficiary, submitting or resending an OTP,
 * going back, reloading banks, validating and then generating an OTP, opening a lookup dialog, or
 * validating and adding a beneficiary. The listener holds no state of its own: it reads widgets,
 * preferences and requestCount from the owning NPPAddRecipient and writes its pending fields. Mode
 * 1 reads staged values that it does not set itself, so they must be filled before it runs. Each
 * server call wraps a payload in a SOAP envelope, POSTs it to DMRService.asmx and hands the string
 * response to a separate callback object.
 */
package com.solritra.nppmoneytransfer;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.norvalia.RequestTextHelpers;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.DialogClickListener;
import com.example.commonutils.StringResourceIds;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Click handler for the add-recipient screen; {@code mode} selects the action.
 */
public final class NPPAddRecipientClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 each have their own action, and every other
     * value falls through to the add-beneficiary default.
     */
    public final int mode;
    /**
     * The owning screen. All input widgets, staged pending fields, requestCount, preferences and
     * the OTP dialog are read from or written to it.
     */
    public final NPPAddRecipient recipient;

    public NPPAddRecipientClickListener(NPPAddRecipient owner, int mode) {
        this.mode = mode;
        this.recipient = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                recipient.generateOtp(true);
                break;
            case 1:
                // The text is stored in pendingMobile on the owner before the emptiness check, so
                // even an empty entry overwrites the previously staged value.
                recipient.pendingMobile = com.norvalia.FieldHelpers.text(recipient.accountInputUnused);
                if (recipient.pendingMobile.isEmpty()) {
                    recipient.accountInputUnused.setError("Please Enter OTP");
                } else {
                    // The locals go to c.A after the sender number as pendingIfsc,
                    // pendingBankName, pendingOtp, pendingAccount, pendingName, requestCount and
                    // the entered text. All of these except requestCount are strings, so swapping
                    // two of them changes the payload without any compile error.
                    String otpBnkCode = recipient.pendingIfsc;
                    String otpbankName = recipient.pendingBankName;
                    String otpType = recipient.pendingOtp;
                    String otpAccNo = recipient.pendingName;
                    String otpaccName = recipient.pendingAccount;
                    String otpMobile = recipient.pendingMobile;

                    try {
                        // When offline this branch does nothing further: there is no progress
                        // dialog, no request and no message.
                        if (BasePage.isNetworkConnected(recipient)) {
                            BasePage.showProgressDialog(recipient);
                            String sender_mob = recipient.prefsHelper.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, "");
                            String soap_data = com.google.mlkit.vision.common.internal.c.A(sender_mob, otpBnkCode, otpbankName, otpType, otpaccName, otpAccNo, recipient.requestCount, otpMobile);
                            String response_data = BasePage.buildSoapEnvelope(soap_data, "NPP_VerifyBeneficiary");
                            // A client is built on each click with three-minute connect, read and
                            // write timeouts and is used only for this verification call; the
                            // other requests in this listener set no client of their own.
                            OkHttpClient.Builder okht = new OkHttpClient().newBuilder();
                            okht.connectTimeout(3L, TimeUnit.MINUTES);
                            okht.readTimeout(3L, TimeUnit.MINUTES);
                            okht.writeTimeout(3L, TimeUnit.MINUTES);
                            OkHttpClient ok = new OkHttpClient(okht);
                            // The envelope is sent as the string's bytes in the platform default
                            // charset to baseUrl plus DMRService.asmx, tagged with the SOAP method
                            // name. The string response goes to ResponseHandler with code 15.
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                                    .setContentType("application/soap+xml")
                                    .addByteBody(response_data.getBytes())
                                    .setTag("NPP_VerifyBeneficiary")
                                    .setOkHttpClient(ok)
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new com.dradazo.giftCard.ResponseHandler(recipient, 15));
                        }
                    } catch (Exception ex) {
                        // Exceptions raised while building or queuing the request are printed and
                        // otherwise ignored.
                        ex.printStackTrace();
                    }
                }
                break;
            case 2:
                // The OTP field is cleared before the dialog is dismissed, so the same dialog
                // starts empty when it is shown again.
                recipient.otpInput.setText("");
                recipient.otpDialog.dismiss();
                break;
            case 3:
                // Mode 3 needs only a non-empty OTP. The number it sends is pendingMessage, which
                // this listener never writes, so the owner must have set it before this dialog is
                // used.
                String ab_otp = recipient.otpInput.getText().toString();
                if (ab_otp.isEmpty() || ab_otp.equals("")) {
                    NPPBasePage.showErrorDialog(recipient, "Kindly Enter OTP");
                } else {
                    BasePage.showProgressDialog(recipient);

                    String sender_mob_no = recipient.prefsHelper.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, "");
                    String MobNo = recipient.pendingMessage;
                    // c.D receives the fixed tag NSABOTP, the sender number from preferences,
                    // pendingMessage and the OTP; mode 4 builds the same call with an empty OTP.
                    String response_data = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.D("NSABOTP", sender_mob_no, MobNo, ab_otp), "NPP_SubmitABOTP");
                    // This request is sent without a network check, and its response is routed to
                    // f with code 21.
                    RequestTextHelpers.withBodyAndTag(response_data,
                            RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx", "application/soap+xml"),
                            "NPP_SubmitABOTP")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new com.journeyapps.barcodescanner.f(this, 21));
                }
                break;
            case 4:
                // Resending needs no input: the progress dialog is shown at once and the request
                // is sent unconditionally.
                BasePage.showProgressDialog(recipient);

                String sender_mob_no = recipient.prefsHelper.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, "");
                String MobNo = recipient.pendingMessage;
                // The c.D arguments are the same as in mode 3, except that the OTP is an empty
                // string and the SOAP method is NPP_ResendROTP. The response goes to b with code
                // 23.
                String response_data_rotp = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.D("NSABOTP", sender_mob_no, MobNo, ""), "NPP_ResendROTP");
                RequestTextHelpers.withBodyAndTag(response_data_rotp,
                        RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx", "application/soap+xml"),
                        "NPP_ResendROTP")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.google.zxing.maxicode.decoder.b(this, 23));
                break;
            case 5:
                // The back press reaches the activity's OnBackPressedDispatcher only when
                // AppHelpers.allowClick returns true; otherwise the tap is ignored.
                if (com.norvalia.AppHelpers.allowClick()) recipient.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 6:
                recipient.getBankList(true);
                break;
            case 7:
                // The four inputs are staged into owner fields before validation, so even a
                // rejected attempt replaces the previous values. pendingBankName takes the account
                // number, pendingOtp the IFSC code, pendingIfsc the recipient name and
                // pendingBankCode the mobile number.
                recipient.pendingBankName = recipient.accountNoInput.getText().toString();
                recipient.pendingOtp = recipient.ifscInput.getText().toString();
                recipient.pendingIfsc = recipient.recipientNameInput.getText().toString();
                recipient.pendingBankCode = recipient.mobileInput.getText().toString();
                // Checks run in this order and stop at the first failure, each showing an error
                // and focusing the matching field. A requestCount of zero is reported as no bank
                // selected even when the bank text is filled in.
                if (recipient.autoCompleteTextView.getText().toString().isEmpty()) {
                    NPPBasePage.showErrorDialog(recipient, recipient.getResources().getString(StringResourceIds.plsselectbank));
                    recipient.autoCompleteTextView.requestFocus();
                } else if (recipient.requestCount==0) {
                    NPPBasePage.showErrorDialog(recipient, recipient.getResources().getString(StringResourceIds.plsselectbank));
                    recipient.autoCompleteTextView.requestFocus();
                } else if (recipient.pendingBankName.isEmpty()) {
                    NPPBasePage.showErrorDialog(recipient, "Please Enter Account No");
                    recipient.accountNoInput.requestFocus();
                } else if (recipient.pendingBankCode.length() > 0 && recipient.pendingBankCode.length() != 10) {
                    NPPBasePage.showErrorDialog(recipient, "Please Enter Recepient Mobile No");
                    recipient.mobileInput.requestFocus();
                } else if (recipient.pendingOtp.isEmpty()) {
                    NPPBasePage.showErrorDialog(recipient, "Please Enter IFSC Code");
                    recipient.ifscInput.requestFocus();
                } else {
                    // OTP generation starts only when every check passes, and it is passed false,
                    // whereas mode 0 passes true.
                    recipient.generateOtp(false);
                }
                break;
            case 8:
                // A new dialog is built on each click with the DialogSlideAnim theme, no title bar
                // and the oldbenlist layout, and the back key can dismiss it.
                Dialog benOtpDialog = new Dialog(recipient, StyleIds.DialogSlideAnim);
                benOtpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                benOtpDialog.setContentView(LayoutIds.oldbenlist);
                benOtpDialog.setCancelable(true);
                // The acno and btnSubmit views are found in that layout and forced visible.
                // Submitting is handed to DialogClickListener with the owner, this dialog, the
                // input field and code 3.
                SmartInputField otpEdit = benOtpDialog.findViewById(ViewIds.acno);
                Button btnDialog = benOtpDialog.findViewById(ViewIds.btnSubmit);
                btnDialog.setVisibility(View.VISIBLE);
                otpEdit.setVisibility(View.VISIBLE);
                btnDialog.setOnClickListener(new DialogClickListener(recipient, benOtpDialog, otpEdit, 3));
                benOtpDialog.show();
                break;
            default:
                // Staging is the same as in mode 7, but here the name and mobile number are
                // mandatory. The validation order is bank text, requestCount, account number,
                // recipient name, a mobile number of exactly 10 characters, and then the IFSC
                // code.
                recipient.pendingBankName = recipient.accountNoInput.getText().toString();
                recipient.pendingOtp = recipient.ifscInput.getText().toString();
                recipient.pendingIfsc = recipient.recipientNameInput.getText().toString();
                recipient.pendingBankCode = recipient.mobileInput.getText().toString();
                if (recipient.autoCompleteTextView.getText().toString().isEmpty()) {
                    NPPBasePage.showErrorDialog(recipient, recipient.getResources().getString(StringResourceIds.plsselectbank));
                    recipient.autoCompleteTextView.requestFocus();
                } else if (recipient.requestCount==0) {
                    NPPBasePage.showErrorDialog(recipient, recipient.getResources().getString(StringResourceIds.plsselectbank));
                    recipient.autoCompleteTextView.requestFocus();
                } else if (recipient.pendingBankName.length() <= 0) {
                    NPPBasePage.showErrorDialog(recipient, "Please Enter Account No");
                    recipient.accountNoInput.requestFocus();

                } else if (recipient.pendingIfsc.length() <= 0) {
                    NPPBasePage.showErrorDialog(recipient, "Please Enter Recipient Name");
                    recipient.recipientNameInput.requestFocus();

                } else if (recipient.pendingBankCode.length() != 10) {
                    NPPBasePage.showErrorDialog(recipient, "Please Enter Recipient Mobile No");
                    recipient.mobileInput.requestFocus();

                } else if (recipient.pendingOtp.length() <= 0) {
                    NPPBasePage.showErrorDialog(recipient, "Please Enter IFSC Code");
                    recipient.ifscInput.requestFocus();

                } else {
                    try {

                        // Without a connection nothing is sent and no message is shown.
                        if (BasePage.isNetworkConnected(recipient)) {
                            BasePage.showProgressDialog(recipient);

                            String sender_mob_no1 = recipient.prefsHelper.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, "");
                            String recbnkCode = recipient.pendingIfsc;
                            String recbankName = recipient.pendingBankCode;
                            String rectype = recipient.pendingBankName;
                            String recaccNo = recipient.pendingOtp;
                            // c.o receives requestCount first, then the sender number, recipient
                            // name, mobile number, account number and IFSC code, taken from the
                            // staged fields above.
                            int recName = recipient.requestCount;

                            String response_data1 = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.o(recName, sender_mob_no1, recbnkCode, recbankName, rectype, recaccNo), "NPP_AddBeneficiary");

                            // The request uses no custom client or timeouts, and its response goes
                            // to b with code 24.
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                                    .setContentType("application/soap+xml")
                                    .addByteBody(response_data1.getBytes())
                                    .setTag("NPP_AddBeneficiary")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new com.google.zxing.maxicode.decoder.b(this, 24));

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }
}
