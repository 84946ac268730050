/*
 * Handles the reply to a request that must succeed before an OTP step opens on DMRCMNBMTSend. When
 * MRRESP.STCODE is 0, it invokes the supplied callback and then opens the OTP dialog for nextStep.
 * Any other code shows the server's STMSG, and parse or network failures show the common error.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

public final class TransferStateListener implements StringRequestListener {

    public final DMRCMNBMTSend activity;
    public final com.airbnb.lottie.network.e callback;
    /**
     * The mode passed to showOtpDialog once the server accepts the request.
     */
    public final DMRCMNBMTSend.VerificationType nextStep;

    public TransferStateListener(DMRCMNBMTSend activity, com.airbnb.lottie.network.e callback, DMRCMNBMTSend.VerificationType nextStep) {
        this.activity = activity;
        this.callback = callback;
        this.nextStep = nextStep;
    }

    @Override
    public final void onResponse(String response) {
        Log.d(this.activity.logTag, response);
        BasePage.dismissProgress();
        if (response.isEmpty()) {
            // An empty reply ends silently, after the progress dialog has been closed.
            return;
        }
        try {
            // Extract the JSON object embedded in the response
            JSONObject jsonObject = new JSONObject(
                    response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
            ).getJSONObject("MRRESP");
            // A missing MRRESP or STCODE, or a reply without '{', throws and ends in the catch.
            if (jsonObject.getInt("STCODE") == 0) {
                // The callback runs before the OTP dialog opens, and only on success.
                this.callback.f();
                this.activity.showOtpDialog(this.nextStep);
            } else {
                // Any nonzero code leaves the screen as it is and shows STMSG.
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
        // A nonzero code means the server answered, so the code and body are logged along with the
        // detail.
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
