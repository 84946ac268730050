/*
 * Receives the string reply of the KYC status request and turns it into UI. onError logs the
 * failure and shows the common error, while onResponse routes on the status code. A zero status
 * copies PIDWADH and REFKEY onto the activity's UPI bottom sheet and opens it in KYC mode. Status
 * 1 opens INPUT, 4 shows ONBOARD, and 5 shows STMSG in a dialog with an action. Any other code
 * shows STMSG as an error.
 */
package com.dradazo;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.upiCollectDialog.UPICollectBottomSheet;

import org.json.JSONObject;

/**
 * Handles the KYC status reply and picks which UPI sheet to show from MRRESP.STCODE. Every failure
 * ends in an error dialog, including an empty response.
 */
public final class KycResponseListener implements StringRequestListener {
    public final AllMenuActivity activity;

    public KycResponseListener(AllMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ANError error) {
        // A non-zero error code logs the code, the body and the detail in one chained call; with
        // code 0 only the detail is logged.
        if (error.getErrorCode() != 0) {
            com.norvalia.RequestTextHelpers.logErrorDetail(error,
                    com.norvalia.RequestTextHelpers.logErrorBodyAndStart(error,
                    com.norvalia.RequestTextHelpers.logErrorCodeAndStart(error, new StringBuilder("onError errorCode : "), "PayUMoneySDK Sample",
                    "onError errorBody : "), "PayUMoneySDK Sample", "onError errorDetail : "), "PayUMoneySDK Sample");
        } else {
            com.norvalia.RequestTextHelpers.logErrorDetail(error, new StringBuilder("onError errorDetail : "), "PayUMoneySDK Sample");
        }
        BasePage.dismissProgress();
        AppCompatActivity appCompatActivity = this.activity;
        BasePage.showMessageDialog(CommonIds.error, appCompatActivity, appCompatActivity.getResources().getString(StringResourceIds.common_error));
    }

    @Override
    public final void onResponse(String response) {
        AllMenuActivity appCompatActivity = this.activity;
        Log.d("PayUMoneySDK Sample", response);
        // An empty response dismisses the progress dialog and shows the generic error.
        if (!response.isEmpty()) {
            try {
                // Progress is dismissed before parsing, so a malformed reply caught below still
                // clears it.
                BasePage.dismissProgress();
                // A reply without '{' throws here and ends in the common error dialog.
                JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                JSONObject message;
                String pidWadh;
                Log.d("PayUMoneySDK Sample", jsonObject + "");
                int statusCode = jsonObject.getJSONObject("MRRESP").getInt("STCODE");
                if (statusCode == 0) {
                    message = jsonObject.getJSONObject("MRRESP").getJSONObject("STMSG");
                    // optString gives an empty string for a missing key, so an absent PIDWADH or
                    // REFKEY does not abort the KYC path.
                    pidWadh = message.optString("PIDWADH");
                    String refKey = message.optString("REFKEY");
                    UPICollectBottomSheet upiSheet = appCompatActivity.bottomSheet;
                    // An existing sheet gets both values before it opens. Without one,
                    // showUpiSheet runs first and the values are written to activity.bottomSheet
                    // afterwards.
                    if (upiSheet != null) {
                        upiSheet.unusedText2 = pidWadh;
                        upiSheet.unusedText3 = refKey;
                        upiSheet.openSheet(UPICollectBottomSheet.SheetType.KYC);
                    } else {
                        appCompatActivity.showUpiSheet(UPICollectBottomSheet.SheetType.KYC);
                        appCompatActivity.bottomSheet.unusedText2 = pidWadh;
                        appCompatActivity.bottomSheet.unusedText3 = refKey;
                    }
                } else if (statusCode == 1) {
                    if (appCompatActivity.bottomSheet != null) {
                        appCompatActivity.bottomSheet.openSheet(UPICollectBottomSheet.SheetType.INPUT);
                    } else {
                        appCompatActivity.showUpiSheet(UPICollectBottomSheet.SheetType.INPUT);
                    }
                } else if (statusCode == 4) {
                    // Status 4 always goes through showUpiSheet, whether or not a sheet already
                    // exists.
                    appCompatActivity.showUpiSheet(UPICollectBottomSheet.SheetType.ONBOARD);
                } else if (statusCode == 5) {
                    // STMSG is shown with an error title and an ActionClickListener2 built on this
                    // listener with 3.
                    BasePage.showMessageDialogWithAction(appCompatActivity, jsonObject.getJSONObject("MRRESP").getString("STMSG"), CommonIds.error, new ActionClickListener2(this, 3));
                } else {
                    String errorMessage = jsonObject.getJSONObject("MRRESP").getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, appCompatActivity, errorMessage);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.showMessageDialog(CommonIds.error, appCompatActivity, appCompatActivity.getResources().getString(StringResourceIds.common_error));
            }
        } else {
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, appCompatActivity, appCompatActivity.getResources().getString(StringResourceIds.common_error));
        }
    }
}
