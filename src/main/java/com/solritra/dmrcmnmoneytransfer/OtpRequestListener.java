/*
 * Handles the string reply to a request made for a DMRCMNBMTSend screen, and moves that screen to
 * its next state. onResponse takes the JSON object out of the raw reply, reads MRRESP.STCODE and
 * branches on it. Code 0 saves the sender through prefsHelper, rebuilds the static beneficiaryList
 * and swaps the input layout for the detail layout. Codes 2 to 5 show a dialog, re-post a DMRCO
 * request, or open the KYC or OTP flow. Any other code shows STMSG and brings back the input
 * layout. A parse failure or a network error shows the common error dialog and resets the
 * activity's count to 0.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one request. It holds the activity whose views and fields it updates, plus
 * the otpType that is passed on when KYC is required.
 */
public final class OtpRequestListener implements StringRequestListener {

    public final DMRCMNBMTSend activity;
    /**
     * Used only in the code 4 branch, where it is handed to showKycDialog unchanged.
     */
    public final String otpType;

    public OtpRequestListener(DMRCMNBMTSend activity, String otpType) {
        this.activity = activity;
        this.otpType = otpType;
    }

    @Override
    public final void onResponse(String response) {
        // The progress dialog is dismissed before the empty check, so an empty reply still clears
        // it.
        BasePage.dismissProgress();
        if (response.isEmpty()) {
            // An empty reply ends here with no dialog, and count keeps its previous value.
            return;
        }
        // The slice runs from the first '{' to the last '}' inclusive, so text such as
        // abc{"MRRESP":{}}xyz yields {"MRRESP":{}}. If there is no '{', indexOf returns -1,
        // substring throws, and the catch below shows the common error.
        try {
            // Extract the JSON object embedded in the response
            JSONObject rootJson = new JSONObject(
                    response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
            );
            Log.d(this.activity.logTag, rootJson + "");
            // getJSONObject throws when MRRESP is missing or is not an object, and getInt throws
            // when STCODE is missing or not numeric. Both cases end in the catch.
            JSONObject mrResponseObj = rootJson.getJSONObject("MRRESP");
            int statusCode = mrResponseObj.getInt("STCODE");
            if (statusCode == 0) {
                // count is set to 1 on success, to 2 for code 3 and to 0 on any failure.
                this.activity.count = 1;
                // getCurrentFocus returns null when no view has focus, so the keyboard is hidden
                // only when a focused view supplies a window token.
                View currentFocus = this.activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                JSONObject senderJson = mrResponseObj.getJSONObject("STMSG");
                // All eight values are read before saveSenderDetails runs. A single missing or
                // mistyped key therefore throws, and nothing is saved.
                this.activity.prefsHelper.saveSenderDetails(
                        senderJson.getInt("CNO"),
                        senderJson.getString("CMNO"),
                        senderJson.getString("CNM"),
                        senderJson.getString("LIMIT"),
                        senderJson.getString("RVC"),
                        senderJson.getInt("IMPS"),
                        senderJson.getInt("NEFT"),
                        senderJson.getInt("LOCATION")
                );
                // The header labels show the same CNM, CMNO and LIMIT strings that were just
                // saved.
                this.activity.senderNameView.setText(senderJson.getString("CNM"));
                this.activity.senderMobileView.setText(senderJson.getString("CMNO"));
                this.activity.senderLimitView.setText(senderJson.getString("LIMIT"));
                this.activity.minAmount = senderJson.optDouble("IMAXAMT");
                senderJson.optDouble("IMIXAMT");
                this.activity.maxAmount = senderJson.optDouble("NMAXAMT");
                senderJson.optDouble("NMIXAMT");
                senderJson.optDouble("SPLITAMT");
                // A new list replaces the old one on every success, so recipients from an earlier
                // reply are dropped. The field is static, so every holder of
                // DMRCMNBMTSend.beneficiaryList sees the new list.
                DMRCMNBMTSend.beneficiaryList = new ArrayList<>();
                if (senderJson.has("RECP")) {
                    // RECP arrives either as an array of recipients or as a single object. Any
                    // other value, such as a string or null, is skipped and leaves the list empty.
                    Object recipientElement = senderJson.get("RECP");
                    if (recipientElement instanceof JSONArray) {
                        JSONArray recipientArray = senderJson.getJSONArray("RECP");
                        // Each element needs all seven string keys and a numeric ASTATUS,
                        // otherwise getString or getInt throws. Recipients added before the
                        // failing element stay in the list.
                        for (int index = 0; index < recipientArray.length(); index++) {
                            JSONObject recipientObj = recipientArray.getJSONObject(index);
                            RecipientDetail recipient = new RecipientDetail();
                            recipient.recipientNo = recipientObj.getString("RNO");
                            recipient.recipientId = recipientObj.getString("RID");
                            recipient.recipientName = recipientObj.getString("RNM");
                            recipient.mobile = recipientObj.getString("RMNO");
                            recipient.bankName = recipientObj.getString("RBNM");
                            recipient.ifsc = recipientObj.getString("RIFSC");
                            recipient.accountNo = recipientObj.getString("RACNO");
                            recipientObj.getInt("ASTATUS");
                            DMRCMNBMTSend.beneficiaryList.add(recipient);
                        }
                    } else if (recipientElement instanceof JSONObject) {
                        // The same mapping is applied to a lone recipient object, which gives a
                        // one-item list.
                        JSONObject singleRecipientObj = senderJson.getJSONObject("RECP");
                        RecipientDetail recipient = new RecipientDetail();
                        recipient.recipientNo = singleRecipientObj.getString("RNO");
                        recipient.recipientId = singleRecipientObj.getString("RID");
                        recipient.recipientName = singleRecipientObj.getString("RNM");
                        recipient.mobile = singleRecipientObj.getString("RMNO");
                        recipient.bankName = singleRecipientObj.getString("RBNM");
                        recipient.ifsc = singleRecipientObj.getString("RIFSC");
                        recipient.accountNo = singleRecipientObj.getString("RACNO");
                        singleRecipientObj.getInt("ASTATUS");
                        DMRCMNBMTSend.beneficiaryList.add(recipient);
                    }
                }
                // With no recipients, the no-data view replaces the swipe-refresh container.
                // Otherwise setupRecycler is called to show them.
                if (DMRCMNBMTSend.beneficiaryList.isEmpty()) {
                    this.activity.noDataView.setVisibility(View.VISIBLE);
                    this.activity.swipeRefresh.setVisibility(View.GONE);
                } else {
                    this.activity.setupRecycler();
                }
                // invalidateOptionsMenu makes Android rebuild the options menu for the new state.
                this.activity.invalidateOptionsMenu();
                this.activity.senderInputLayout.setVisibility(View.GONE);
                this.activity.senderDetailLayout.setVisibility(View.VISIBLE);
            } else if (statusCode == 2) {
                // The dialog's click handling goes to a ClickDispatcher built from this listener
                // and the value 11.
                ClickDispatcher clickDispatcher = new ClickDispatcher(this, 11);
                DMRCMNBasePage.showMessageDialog(
                        this.activity,
                        mrResponseObj.getString("STMSG"),
                        CommonIds.error,
                        clickDispatcher
                );
            } else if (statusCode == 3) {
                // Code 3 reveals the OTP field and the resend control, sets count to 2, shows the
                // server message, and then posts a new DMRCO request at once.
                this.activity.senderOtpField.setVisibility(View.VISIBLE);
                this.activity.resendOtpView.setVisibility(View.VISIBLE);
                this.activity.count = 2;
                DMRCMNBasePage.showErrorDialog(this.activity, mrResponseObj.getString("STMSG"));
                // Only the user-typed sender mobile is HTML-encoded, so characters such as < or &
                // cannot break the XML. Session values are inserted as they are. The same name is
                // given as the envelope's method and as the request tag.
                DMRCMNBMTSend.postSoapRequest(this.activity, BasePage.buildSoapEnvelope(
                        "<MRREQ>" +
                                "<REQTYPE>DMRCO</REQTYPE>" +
                                "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO>" +
                                "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD>" +
                                "<CM>" + TextUtils.htmlEncode(this.activity.senderMobileInput.getText().toString()) + "</CM>" +
                                "<SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP>" +
                                "<LT>" + com.norvalia.SessionGlobals.latitude + "</LT>" +
                                "<LG>" + com.norvalia.SessionGlobals.longitude + "</LG>" +
                                "<GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC>" +
                                "<BNKPP>" + DMRCMNBMTSend.bankGatewayCode + "</BNKPP>" +
                                "</MRREQ>",
                        "DMRCMN_ResendCOTP"
                ), "DMRCMN_ResendCOTP");
            } else if (statusCode == 4) {
                // Code 4 hands control to the static KYC dialog, passing along the otpType given
                // at construction.
                DMRCMNBMTSend.showKycDialog(this.activity, this.otpType);
            } else if (statusCode == 5) {
                // Code 5 opens the activity's OTP dialog in OTP mode.
                this.activity.showOtpDialog(DMRCMNBMTSend.VerificationType.OTP);
            } else {
                // Any other code, including 1 and negative values, shows STMSG and returns the
                // screen to sender entry.
                DMRCMNBasePage.showErrorDialog(this.activity, mrResponseObj.getString("STMSG"));
                this.activity.senderInputLayout.setVisibility(View.VISIBLE);
                this.activity.senderDetailLayout.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            DMRCMNBasePage.showErrorDialog(this.activity, this.activity.getResources().getString(StringResourceIds.common_error));
            // Any exception above, including the substring and JSON failures, resets count to 0
            // after the common error dialog.
            this.activity.count = 0;
        }
    }

    @Override
    public final void onError(ANError error) {
        // In AndroidNetworking a nonzero error code means the server answered, so the code and
        // body are logged along with the detail. With code 0 only the detail is logged.
        if (error.getErrorCode() != 0) {
            com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", error, this.activity.logTag);
            com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", error, this.activity.logTag);
            com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", error, this.activity.logTag);
        } else {
            com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", error, this.activity.logTag);
        }
        DMRCMNBasePage.showErrorDialog(this.activity, this.activity.getResources().getString(StringResourceIds.common_error));
        // A network failure leaves count at 0, the same as a parse failure.
        this.activity.count = 0;
    }
}
