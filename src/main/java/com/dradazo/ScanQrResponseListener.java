/*
 * Handles replies for the QR scan screen, with caseId choosing between case 0 and the verification
 * handling used for any other value. Each reply is text wrapped around a JSON object; the code
 * cuts out the span from the first "{" to the last "}", reads MRRESP and treats STCODE 0 as
 * success. Case 0 shows STMSG in the screen's dialog and passes the parsed object on through
 * DialogClickListener2, while the other case fills the name field from RNM. Each response path
 * closes the progress dialog first, and errors end in an error dialog.
 */
package com.dradazo;

import android.util.Log;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

public final class ScanQrResponseListener implements StringRequestListener {
    public final int caseId;
    public final ScanQRBarcodeActivity activity;

    public ScanQrResponseListener(ScanQRBarcodeActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onError(ANError anError) {
        switch (caseId) {
            case 0: {
                // A non-zero error code is logged through RequestTextHelpers.logError, and code 0
                // logs only the error detail; either way the error_occured message follows.
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                } else {
                    Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                String errorMessage = activity.getResources().getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, activity, errorMessage);
                break;
            }

            default: {
                // For other cases the progress dialog is dismissed and the generic error is shown.
                anError.getErrorCode();
                BasePage.dismissProgress();
                // This path shows common_error rather than error_occured.
                String errorMessage = activity.getResources().getString(StringResourceIds.common_error);
                BasePage.showMessageDialog(CommonIds.error, activity, errorMessage);
            }
        }
    }

    @Override
    public void onResponse(String response) {
        switch (caseId) {
            case 0: {
                BasePage.dismissProgress();
                // An empty response only closes the progress dialog, and no message is shown.
                if (!response.isEmpty()) {
                    try {

                        // Keeps the outermost braces and everything between them, so
                        // <r>{"MRRESP":{"STCODE":0}}</r> gives {"MRRESP":{"STCODE":0}}. With no
                        // "{" in the text, indexOf gives -1, substring throws and the catch shows
                        // the error dialog.
                        String soapResult = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject data = new JSONObject(soapResult);
                        JSONObject jsonObject = data.getJSONObject("MRRESP");
                        // getInt and getString throw JSONException when a key is missing, and the
                        // catch turns that into the error dialog.
                        int statusCode = jsonObject.getInt("STCODE");
                        String msg = jsonObject.getString("STMSG");

                        if (statusCode == 0) {
                            activity.dialogBuilder.setTitle(StringResourceIds.app_name);
                            activity.dialogBuilder.setIcon(CommonIds.success);
                            activity.dialogBuilder.setMessage(msg);
                            // OK hands this listener and the MRRESP object to DialogClickListener2
                            // case 0. The dialog is non-cancelable, so back and outside taps do
                            // not dismiss it.
                            activity.dialogBuilder.setPositiveButton("ok", new DialogClickListener2(0, this, jsonObject));

                            activity.dialogBuilder.setCancelable(false);
                            activity.dialogBuilder.show();
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, activity, msg);
                            BasePage.dismissProgress();
                        }
                        BasePage.dismissProgress();
                    } catch (Exception ex) {
                        BasePage.dismissProgress();
                        ex.printStackTrace();
                        String errorMessage = activity.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, activity, errorMessage);
                    }
                }
                break;
            }

            default: {
                BasePage.dismissProgress();
                if (!response.isEmpty()) {
                    try {
                        String result = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jsonObj = new JSONObject(result);
                        JSONObject jsonObject = jsonObj.getJSONObject("MRRESP");
                        int statusCode = jsonObject.getInt("STCODE");
                        BasePage.dismissProgress();
                        Log.d("DevTag", jsonObject.toString());
                        if (statusCode == 0) {
                            String msg = jsonObject.getString("STMSG");

                            // On success RNM is written to the name field, and the success dialog
                            // puts a fixed verify line before STMSG.
                            String name = jsonObject.getString("RNM");
                            String ifsc = jsonObject.getString("IFSC");
                            activity.nameField.setText(name);
                            String fullMessage = "Verify Scusseful \n" + jsonObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.success, activity, fullMessage);
                        } else {
                            String msg = jsonObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, activity, msg);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        String errorMessage = activity.getResources().getString(StringResourceIds.common_error);
                        BasePage.showMessageDialog(CommonIds.error, activity, errorMessage);
                    }
                }
            }
        }
    }
}
