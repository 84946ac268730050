/*
 * Handles network replies for the UPI details screen in two modes chosen by the type code. Type 0
 * reads the status from the JSON inside the reply. On status 0 it shows a success dialog through
 * the screen's dialogBuilder, and the dialog's OK button gets the MRRESP node through
 * DialogClickListener2 with code 2. Any other type handles a verification result: on success it
 * puts RNM into upiNameInput and shows STMSG in a success dialog. In both modes the progress
 * dialog is closed before the reply is parsed.
 */
package com.dradazo;

import android.util.Log;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONObject;

public final class UpiDetailsResponseListener implements StringRequestListener {

    public final Upidetails upiDetails;
    public final int type;


    public UpiDetailsResponseListener(Upidetails upiDetails, int type) {
        this.upiDetails = upiDetails;
        this.type = type;
    }

    @Override
    public final void onResponse(String response) {
        switch (type) {
            case 0: {
                Upidetails context = upiDetails;
                // The progress dialog closes before the body is checked, so an empty reply ends
                // here with no dialog at all.
                BasePage.dismissProgress();
                if (!response.isEmpty()) {
                    try {
                        String st = response;
                        // Only the text from the first "{" to the last "}" is parsed. A reply
                        // without braces throws and leads to the error_occured dialog.
                        st = st.substring(st.indexOf("{"), st.lastIndexOf("}") + 1);

                        JSONObject jsonResponse = new JSONObject(st);

                        JSONObject jsonMainNode = jsonResponse
                                .getJSONObject("MRRESP");

                        String statusCode = jsonMainNode.getInt("STCODE") + "";
                        String message = jsonMainNode.getString("STMSG");

                        if (statusCode.equals("0")) {
                            context.dialogBuilder.setTitle(com.example.commonutils.R.string.app_name);
                            context.dialogBuilder.setIcon(com.example.commonutils.R.drawable.success);
                            context.dialogBuilder.setMessage(message);
                            // The OK listener receives the whole MRRESP node rather than just the
                            // message. Because setCancelable(false) is set, the dialog cannot be
                            // dismissed by the back button or by tapping outside it.
                            context.dialogBuilder.setPositiveButton("ok", new DialogClickListener2(2, this, jsonMainNode));
                            context.dialogBuilder.setCancelable(false);
                            context.dialogBuilder.show();
                        } else {
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, message);
                            BasePage.dismissProgress();
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String msg = context.getResources().getString(com.example.commonutils.R.string.error_occured);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, msg);

                    }
                }
            }
            break;
            default: {
                Upidetails context = upiDetails;
                BasePage.dismissProgress();
                if (!response.isEmpty()) {
                    try {
                        String st = response;

                        st = st.substring(st.indexOf("{"), st.lastIndexOf("}") + 1);
                        JSONObject jsonResponse = new JSONObject(st);
                        JSONObject jsonMainNode = jsonResponse.getJSONObject("MRRESP");
                        String statusCode = jsonMainNode.getInt("STCODE") + "";
                        String message;

                        BasePage.dismissProgress();
                        // The full response node is written to the debug log before the status is
                        // checked.
                        Log.d("Jordan", jsonMainNode.toString());
                        if (statusCode.equals("0")) {

                            message = jsonMainNode.getString("STMSG");
                            // A success reply must contain both RNM and IFSC. Otherwise getString
                            // throws, and the common_error dialog appears instead of the name.
                            String name = jsonMainNode.getString("RNM");
                            String ifsc = jsonMainNode.getString("IFSC");

                            context.upiNameInput.setText(name);


                            // The dialog text is a fixed prefix, a newline, and then STMSG read
                            // again from the node.
                            String msg = "Verify Scusseful \n" + jsonMainNode.getString("STMSG");

                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.success, context, msg);

                        } else {

                            message = jsonMainNode.getString("STMSG");
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        String msg = context.getResources().getString(com.example.commonutils.R.string.common_error);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, msg);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(ANError anError) {
        // For type 0, a nonzero error code is logged in full through RequestTextHelpers.logError,
        // and code 0 logs only the detail. Other types skip logging and show common_error instead
        // of error_occured.
        switch (type) {
            case 0: {
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                } else {
                    Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                String msg = upiDetails.getResources().getString(com.example.commonutils.R.string.error_occured);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, upiDetails, msg);
            }
            break;
            default: {
                anError.getErrorCode();
                BasePage.dismissProgress();
                String msg = upiDetails.getResources().getString(com.example.commonutils.R.string.common_error);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, upiDetails, msg);
            }
        }
    }
}
