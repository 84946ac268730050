/*
 * Shared click handler for two OTP confirmation screens, with the mode fixed by whichever
 * constructor built it. Mode 0 requires a non-empty OTP field, then closes the send activity's
 * confirmation dialog and passes amount, transfer mode and trimmed OTP to
 * DMRCMNBMTSend.sendMoneyRequest with a final argument of 2. Mode 1 needs a stored location: if
 * longitude, latitude and accuracy are all empty it only asks the activity for the last location.
 * Otherwise it builds an NTR MRREQ request, wraps it with buildSoapEnvelope, posts it to
 * DMRService.asmx and hands the reply to a ResponseDispatcher with code 23.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.TransferPrefs;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class LocationFetchCallback implements View.OnClickListener {
    // 0: DMRCMN money transfer OTP, 1: NPP transaction OTP
    public final int mode;
    public final LocationPermissionActivity activity;
    public final SmartInputField otpField;
    public final String amount;
    public final int transferMode;

    /**
     * Sets mode 0 for the DMRCMN send screen; the OTP field passed here is read on click.
     */
    public LocationFetchCallback(DMRCMNBMTSend dmrcmnbmtSend, SmartInputField smartInputField, String str, int transferMode) {
        this.mode = 0;
        this.activity = dmrcmnbmtSend;
        this.otpField = smartInputField;
        this.amount = str;
        this.transferMode = transferMode;
    }

    /**
     * Sets mode 1; the argument order differs from the other constructor, with amount and transfer
     * mode before the field.
     */
    public LocationFetchCallback(NPPMTSend nppmtSend, String str, int transferMode, SmartInputField smartInputField) {
        this.mode = 1;
        this.activity = nppmtSend;
        this.amount = str;
        this.transferMode = transferMode;
        this.otpField = smartInputField;
    }

    @Override
    public final void onClick(View view) {
        SmartInputField smartInputField = this.otpField;
        int transferMode = this.transferMode;
        String str = this.amount;
        LocationPermissionActivity locationPermissionActivity = this.activity;
        // Any mode other than 0 takes the default branch, so mode 1 is handled there.
        switch (this.mode) {
            case 0:
                // The error path returns before the dismissal below, so the confirmation dialog
                // stays open and the user can enter the OTP and press again.
                if (com.norvalia.FieldHelpers.isEmpty(smartInputField)) {
                    DMRCMNBasePage.showErrorDialog((DMRCMNBMTSend) locationPermissionActivity, "Please Enter Otp");
                    return;
                } else {
                    DMRCMNBMTSend dmrcmnbmtSend = (DMRCMNBMTSend) locationPermissionActivity;
                    // The confirmation dialog is closed before the request starts;
                    // sendMoneyRequest receives the OTP trimmed of surrounding spaces.
                    dmrcmnbmtSend.trnConfDialog.dismiss();
                    DMRCMNBMTSend.sendMoneyRequest(dmrcmnbmtSend, str, transferMode, smartInputField.getText().toString().trim(), 2);
                    return;
                }
            default:
                NPPMTSend nppmtSend = (NPPMTSend) locationPermissionActivity;
                String otp = com.norvalia.FieldHelpers.text(smartInputField);
                String sharedCode = NPPMTSend.sharedCode;
                try {
                    // A fetch runs only when all three location strings are empty. If any one of
                    // them is set, the request is sent even if the other two are empty. After
                    // fetchLastLocation this click sends nothing.
                    if (com.norvalia.SessionGlobals.longitude.isEmpty() && com.norvalia.SessionGlobals.latitude.isEmpty() && com.norvalia.SessionGlobals.accuracy.isEmpty()) {
                        nppmtSend.fetchLastLocation();
                    } else {
                        // The progress dialog opens before the request is built, so the catch
                        // block below dismisses it if any step throws.
                        BasePage.showProgressDialog(nppmtSend);
                        String mobileNo = com.norvalia.SessionGlobals.mobileNo.trim();
                        String smsPassword = com.norvalia.SessionGlobals.smsPin.trim();
                        TransferPrefs transferPrefs = nppmtSend.sessionStore;
                        String senderMobNoKey = TransferPrefs.SENDER_MOB_NO_KEY;
                        // The customer mobile comes from TransferPrefs under SENDER_MOB_NO_KEY and
                        // falls back to an empty string if it was never stored.
                        String customerMobile = transferPrefs.preferences.getString(senderMobNoKey, "");
                        String recipientNo = nppmtSend.selectedBeneficiary.number;
                        StringBuilder sb = new StringBuilder();
                        sb.append("<MRREQ><REQTYPE>NTR</REQTYPE>");
                        sb.append("<MOBILENO>").append(mobileNo).append("</MOBILENO>");
                        sb.append("<SMSPWD>").append(smsPassword).append("</SMSPWD>");
                        sb.append("<CM>").append(customerMobile).append("</CM>");
                        sb.append("<RNO>").append(recipientNo).append("</RNO>");
                        // The amount is inserted exactly as the caller passed it; the OTP further
                        // down is the value FieldHelpers.text read from the field.
                        sb.append("<AMT>").append(str).append("</AMT>");
                        sb.append("<MODE>").append(transferMode).append("</MODE>");
                        sb.append("<LG>").append(com.norvalia.SessionGlobals.longitude).append("</LG>");
                        sb.append("<LT>").append(com.norvalia.SessionGlobals.latitude).append("</LT>");
                        sb.append("<GAC>").append(com.norvalia.SessionGlobals.accuracy).append("</GAC>");
                        // PID and BNKPP stay empty, and KYCTYPE is fixed at 2. The DMRCMN requests
                        // fill BNKPP from bankGatewayCode instead.
                        sb.append("<PID></PID>");
                        sb.append("<OTPREF>").append(nppmtSend.otpReference).append("</OTPREF>");
                        sb.append("<OTP>").append(otp).append("</OTP>");
                        sb.append("<KYCTYPE>").append(2).append("</KYCTYPE>");
                        sb.append("<BNKPP></BNKPP>");
                        sb.append("</MRREQ>");
                        String rawRequest = sb.toString();
                        // The SOAP action is NPP_TransactionRequest, while the networking tag set
                        // below is NSDL_TransactionRequest.
                        String signedRequest = BasePage.buildSoapEnvelope(rawRequest, "NPP_TransactionRequest");
                        String serviceUrl = com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx");
                        // Transaction requests get a client with 3 minute timeouts
                        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                        TimeUnit timeUnit = TimeUnit.MINUTES;
                        builder.connectTimeout(3L, timeUnit);
                        builder.readTimeout(3L, timeUnit);
                        builder.writeTimeout(3L, timeUnit);
                        // A new client with these timeouts is built on every click and is used
                        // only for this request.
                        OkHttpClient client = new OkHttpClient(builder);
                        // The envelope is sent as bytes in the platform default charset. The reply
                        // goes to a ResponseDispatcher built with the activity and code 23.
                        AndroidNetworking.post(serviceUrl)
                                .setContentType("application/soap+xml")
                                .addByteBody(signedRequest.getBytes())
                                .setTag("NSDL_TransactionRequest")
                                .setPriority(Priority.HIGH)
                                .setOkHttpClient(client)
                                .build()
                                .getAsString(new com.journeyapps.barcodescanner.ResponseDispatcher(nppmtSend, 23));
                    }
                } catch (Exception e) {
                    // Any exception while building or posting ends here: the progress dialog is
                    // closed and the common_error string is shown.
                    e.printStackTrace();
                    BasePage.dismissProgress();
                    NPPBasePage.showErrorDialog(nppmtSend, nppmtSend.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
                }
                return;
        }
    }
}
