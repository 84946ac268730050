/*
 * Parses the server's reply to the generate-QR request. On success it fills the sheet's QR fields
 * and opens the QR view; otherwise it shows an error dialog. Every path, including onError,
 * dismisses the shared progress dialog that was shown before the request was posted. The reply is
 * read as a JSON object cut out of the raw body, and MRRESP.STCODE decides which branch runs.
 */
package com.dradazo.upiCollectDialog;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import com.norvalia.RequestTextHelpers;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

/**
 * Handles the generate-QR response and switches the sheet to the QR view on success.
 */
public final class UpiQrResponseListener implements StringRequestListener {
    public final UPICollectBottomSheet bottomSheet;

    public UpiQrResponseListener(UPICollectBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onResponse(String data) {
        UPICollectBottomSheet bottomSheet1 = bottomSheet;
        Log.d("GEN_QR-->", data);
        // An empty response dismisses the progress dialog and shows the common error.
        if (!data.isEmpty()) {
            try {
                BasePage.dismissProgress();
                // Keeps everything from the first '{' to the last '}', so
                // '<x>{"MRRESP":{...}}</x>' becomes '{"MRRESP":{...}}'. A body with no braces
                // makes substring throw, and that lands in the catch below.
                String json = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                JSONObject response = new JSONObject(json);
                Log.d("GEN_QR-->", "" + response);
                JSONObject mrResp = response.getJSONObject("MRRESP");
                // STCODE 0 is the only success value. On success STMSG is read as an object; for
                // any other code it is shown as a plain string.
                if (mrResp.getInt("STCODE") == 0) {
                    // Clears the target of the shared DEFAULT_LISTENER before the QR fields are
                    // filled.
                    ApiResponseListener.DEFAULT_LISTENER.target = null;
                    JSONObject stMsg = mrResp.getJSONObject("STMSG");
                    bottomSheet1.qrData = stMsg.optString("QRSTR");
                    bottomSheet1.refText = stMsg.optString("QRMSTR");
                    bottomSheet1.expirySeconds = stMsg.optString("QREXP");
                    bottomSheet1.expiryDate = stMsg.optString("QREXPDATE");
                    String tMode = stMsg.optString("TMODE");
                    bottomSheet1.amountText = stMsg.optString("TOTALAMT");

                    // Turns each '$$' back into '&', so 'pay?pa=x$$am=100' becomes
                    // 'pay?pa=x&am=100'. qrData is the URI that the sheet's pay action opens.
                    bottomSheet1.qrData = bottomSheet1.qrData.replace("$$", "&");
                    bottomSheet1.refText = bottomSheet1.refText.replace("$$", "&");


                    bottomSheet1.openSheet(UPICollectBottomSheet.SheetType.QR);
                    return;
                } else {
                    BasePage.showMessageDialog(CommonIds.error, bottomSheet1.requireActivity(), mrResp.getString("STMSG"));
                    return;
                }
            } catch (Exception e) {
                // Covers malformed JSON, a missing MRRESP or STCODE, and the substring failure;
                // the progress dialog was already dismissed before parsing.
                e.printStackTrace();
                FragmentActivity activity = bottomSheet1.requireActivity();
                String string = bottomSheet1.getResources().getString(StringResourceIds.common_error);

                BasePage.showMessageDialog(CommonIds.error, activity, string);
            }
        } else {
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, bottomSheet1.requireActivity(), bottomSheet1.getResources().getString(StringResourceIds.common_error));
        }
    }

    @Override
    public void onError(ANError errorDetail) {
        // With a nonzero error code the log gets the code, the body and the detail; otherwise it
        // gets only the detail.
        if (errorDetail.getErrorCode() != 0) {
            RequestTextHelpers.logErrorDetail(errorDetail, RequestTextHelpers.logErrorBodyAndStart(errorDetail, RequestTextHelpers.logErrorCodeAndStart(errorDetail, new StringBuilder("onError errorCode : "), "GEN_QR-->", "onError errorBody : "), "GEN_QR-->", "onError errorDetail : "), "GEN_QR-->");
        } else {
            RequestTextHelpers.logErrorDetail(errorDetail, new StringBuilder("onError errorDetail : "), "GEN_QR-->");
        }
        BasePage.dismissProgress();
            UPICollectBottomSheet bottomSheet1 = bottomSheet;
            FragmentActivity activity = bottomSheet1.requireActivity();
            String string = bottomSheet1.getResources().getString(StringResourceIds.common_error);
            BasePage.showMessageDialog(CommonIds.error, activity, string);
    }
}
