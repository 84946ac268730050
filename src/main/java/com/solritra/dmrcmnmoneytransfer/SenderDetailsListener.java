/*
 * Handles the reply to a verification step on a DMRCMNBMTSend screen; pendingStep decides what a
 * successful reply means. On STCODE 0, an AADHAAR step moves on to PAN verification, and an
 * AADHAAR_RESEND step just confirms with a toast. Any other step loads the sender and recipients
 * into the screen. Codes 6 and 7 close the Aadhaar OTP sheet and reopen AADHAAR or PAN
 * verification. Other codes, parse failures and network errors show an error dialog.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SenderDetailsListener implements StringRequestListener {

    public final DMRCMNBMTSend activity;
    /**
     * Selects the success branch. AADHAAR_RESEND is also the only step that keeps aadhaarOtpSheet
     * open on success.
     */
    public final DMRCMNBMTSend.VerificationType pendingStep;

    public SenderDetailsListener(DMRCMNBMTSend activity, DMRCMNBMTSend.VerificationType pendingStep) {
        this.activity = activity;
        this.pendingStep = pendingStep;
    }

    @Override
    public final void onResponse(String response) {
        // The raw reply is logged before anything else, so even unparsable replies show up in the
        // log.
        Log.d(this.activity.logTag, response);
        BasePage.dismissProgress();
        if (response.isEmpty()) {
            return;
        }
        try {
            // Extract the JSON object embedded in the response
            JSONObject jsonObject = new JSONObject(
                    response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
            ).getJSONObject("MRRESP");
            int statusCode = jsonObject.getInt("STCODE");
            if (statusCode == 0) {
                // After a resend the sheet stays open so the user can enter the new OTP. Every
                // other success closes it if it exists.
                if (this.pendingStep != DMRCMNBMTSend.VerificationType.AADHAAR_RESEND) {
                    AppCompatDialog otpSheet = this.activity.aadhaarOtpSheet;
                    if (otpSheet != null) {
                        otpSheet.dismiss();
                    }
                }
                // A confirmed Aadhaar step leads straight to PAN verification, and nothing from
                // STMSG is read.
                if (this.pendingStep == DMRCMNBMTSend.VerificationType.AADHAAR) {
                    this.activity.showVerificationDialog(DMRCMNBMTSend.VerificationType.PAN);
                } else if (this.pendingStep == DMRCMNBMTSend.VerificationType.AADHAAR_RESEND) {
                    Toast.makeText(this.activity, "Resend OTP Sent Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject senderJson = jsonObject.getJSONObject("STMSG");
                    // All eight values are read before the save. A missing key throws first, so
                    // nothing is stored and the layouts stay as they were.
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
                    this.activity.senderNameView.setText(senderJson.getString("CNM"));
                    this.activity.senderMobileView.setText(senderJson.getString("CMNO"));
                    this.activity.senderLimitView.setText(senderJson.getString("LIMIT"));
                    // Without RECP the list and the no-data or recycler views are not touched.
                    // Only the menu and the layouts change.
                    if (senderJson.has("RECP")) {
                        Object recipientElement = senderJson.get("RECP");
                        if (recipientElement instanceof JSONArray) {
                            JSONArray recipientArray = senderJson.getJSONArray("RECP");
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
                                // Recipients are appended to the static beneficiaryList as it
                                // stands; the list is not replaced here. Each element needs all
                                // seven string keys and a numeric ASTATUS.
                                DMRCMNBMTSend.beneficiaryList.add(recipient);
                            }
                        } else if (recipientElement instanceof JSONObject) {
                            // A lone recipient object is mapped the same way and appended once.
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
                        // The recipient list is checked only when RECP was present. An empty list
                        // shows the no-data view; otherwise setupRecycler is called.
                        if (DMRCMNBMTSend.beneficiaryList.isEmpty()) {
                            this.activity.noDataView.setVisibility(View.VISIBLE);
                            this.activity.swipeRefresh.setVisibility(View.GONE);
                        } else {
                            this.activity.setupRecycler();
                        }
                    }
                    this.activity.invalidateOptionsMenu();
                    this.activity.senderInputLayout.setVisibility(View.GONE);
                    this.activity.senderDetailLayout.setVisibility(View.VISIBLE);
                }
            } else if (statusCode == 6) {
                AppCompatDialog otpSheet = this.activity.aadhaarOtpSheet;
                if (otpSheet != null) {
                    otpSheet.dismiss();
                }
                this.activity.showVerificationDialog(DMRCMNBMTSend.VerificationType.AADHAAR);
            } else if (statusCode == 7) {
                AppCompatDialog otpSheet = this.activity.aadhaarOtpSheet;
                if (otpSheet != null) {
                    otpSheet.dismiss();
                }
                this.activity.showVerificationDialog(DMRCMNBMTSend.VerificationType.PAN);
            } else {
                // Any other code shows the server's STMSG text as it stands.
                DMRCMNBasePage.showErrorDialog(this.activity, jsonObject.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DMRCMNBasePage.showErrorDialog(this.activity, this.activity.getResources().getString(StringResourceIds.common_error));
            BasePage.dismissProgress();
        }
    }

    @Override
    public final void onError(ANError error) {
        // A nonzero AndroidNetworking error code means an HTTP response came back, so its code and
        // body are logged too. Code 0 logs only the detail.
        if (error.getErrorCode() != 0) {
            com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", error, this.activity.logTag);
            com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", error, this.activity.logTag);
            com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", error, this.activity.logTag);
        } else {
            com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", error, this.activity.logTag);
        }
        BasePage.dismissProgress();
        DMRCMNBasePage.showErrorDialog(this.activity, this.activity.getResources().getString(StringResourceIds.common_error));
    }
}
