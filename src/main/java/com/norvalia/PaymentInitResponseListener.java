/*
 * Handles the server reply to a payment set-up request in one of two modes chosen by mode. Both
 * modes cut the JSON object out of the body and read its MRRESP object; on STCODE 0, mode 0 fills
 * the shared PaymentRequest and calls PaymentRequest.startPayment, while any other mode decodes a
 * Base64 form and asks the user to confirm a charge summary through a ClickDispatcher. Every
 * failure path, a network error included, closes the progress dialog through BasePage and shows an
 * error dialog on request.activity.
 */
package com.norvalia;

import android.content.Context;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

public final class PaymentInitResponseListener implements StringRequestListener {
    /**
     * Filled in place on success in mode 0; its activity hosts every dialog shown here.
     */
    public final PaymentRequest request;
    public final RPPGCommon.OnPaymentInitListener listener;
    /**
     * 0 selects the first handler in onResponse and onError; any other value selects the default
     * one.
     */
    public final int mode;

    public PaymentInitResponseListener(PaymentRequest request, RPPGCommon.OnPaymentInitListener listener, int mode) {
        this.mode = mode;
        this.request = request;
        this.listener = listener;
    }


    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0: {
                PaymentRequest request = this.request;
                // An empty body closes the progress dialog and shows the error dialog.
                if (!response.isEmpty()) {
                    try {
                        // The body may carry extra text around the JSON object
                        JSONObject result = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                                .getJSONObject("MRRESP");
                        int statusCode = result.getInt("STCODE");
                        // STMSG is read as text before STCODE is checked, so a reply lacking STMSG
                        // always ends in the catch.
                        String statusMessage = result.getString("STMSG");
                        if (statusCode == 0) {
                            // On success STMSG holds an object with the payment fields rather than
                            // a message.
                            JSONObject data = result.getJSONObject("STMSG");
                            request.keyId = data.getString("KEYID");
                            request.amount = data.getString("AMT");
                            // CHG here and CBURL below are read but not kept; a missing key still
                            // throws and sends control to the catch.
                            data.getString("CHG");
                            request.currency = data.getString("CUR");
                            request.orderId = data.getString("ORDID");
                            request.merchantName = data.getString("MRNM");
                            request.description = data.getString("DESC");
                            request.customerName = data.getString("PRFNM");
                            request.email = data.getString("PRFEML");
                            request.contact = data.getString("PRFCNT");
                            request.fieldName = data.getString("NTADD");
                            request.themeColor = data.getString("THCOL");
                            request.imageUrl = data.getString("IMGURL");
                            data.getString("CBURL");
                            // Payment starts while the progress dialog is still open; it closes
                            // only at the dismissProgress after this if/else.
                            PaymentRequest.startPayment(request, listener);
                        } else {
                            LocationPermissionActivity activity = request.activity;
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, statusMessage);
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        // Any exception from parsing, the field reads or startPayment lands here,
                        // and the same generic message as for an empty body is shown.
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        Context context = request.activity;
                        String message = context.getString(com.example.commonutils.R.string.error_occured);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, message);
                    }
                } else {
                    BasePage.dismissProgress();
                    Context context = request.activity;
                    String message = context.getString(com.example.commonutils.R.string.error_occured);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, message);
                }
                return;
            }
            default: {
                PaymentRequest request = this.request;
                if (!response.isEmpty()) {
                    try {
                        JSONObject result = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                                .getJSONObject("MRRESP");
                        if (result.getInt("STCODE") == 0) {
                            // extraData (the service type) must be a String or the cast throws. Only "32" is handled; any
                            // other value shows an unknown-type message.
                            if (((String) request.requestData.extraData).equalsIgnoreCase("32")) {
                                JSONObject data = result.getJSONObject("STMSG");
                                // FDATA must be Base64 in the basic alphabet without line breaks;
                                // otherwise the decoder throws IllegalArgumentException and the
                                // catch shows the generic error.
                                String formData = data.getString("FDATA");
                                String charge = data.getString("CFEES");
                                String totalAmount = data.getString("TAMT");
                                String amount = data.getString("AMT");
                                byte[] decoded = Base64.getDecoder().decode(formData);
                                String decodedForm = new String(decoded, StandardCharsets.UTF_8);
                                // Amounts are shown as the server sent them, not computed: AMT
                                // "100", CFEES "2" and TAMT "102" give lines with the rupees
                                // string followed by 100, 2 and 102.
                                String summary = "Payment summary is as below?\n\nAmount : "
                                        + request.activity.getString(com.example.commonutils.R.string.rupees) + amount + "\nCharge : "
                                        + request.activity.getString(com.example.commonutils.R.string.rupees) + charge
                                        + "\nTotal Amount : " + request.activity.getString(com.example.commonutils.R.string.rupees)
                                        + totalAmount + "\n\n Please confirm to do the further transaction process.";
                                // The decoded form goes to ClickDispatcher with this
                                // listener as owner. PaymentDoneListener later casts owner back to
                                // this class.
                                com.norvalia.DialogHelpers.confirm(request.activity, "" + summary, new ClickDispatcher(1, this, decodedForm));
                            } else {
                                LocationPermissionActivity activity = request.activity;
                                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, "APP: Unknown Type");
                            }
                        } else {
                            LocationPermissionActivity activity = request.activity;
                            // optString falls back to "N/A", so a missing message does not throw
                            // here as it does in mode 0.
                            String statusMessage = result.optString("STMSG", "N/A");
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, statusMessage);
                        }
                        // The progress dialog closes only after the confirm or error dialog has
                        // been requested.
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        Context context = request.activity;
                        String message = context.getString(com.example.commonutils.R.string.error_occured);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, message);
                    }
                } else {
                    BasePage.dismissProgress();
                    Context context = request.activity;
                    String message = context.getString(com.example.commonutils.R.string.error_occured);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, message);
                }
                return;
            }
        }
    }

    /**
     * Both modes handle network errors the same way: a non-zero error code is logged through
     * RequestTextHelpers.logError, a zero code logs only the error detail, then the progress
     * dialog closes and the generic error dialog appears.
     */
    @Override
    public final void onError(ANError error) {
        switch (mode) {
            case 0: {
                if (error.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(error, new StringBuilder(), "-", "-", "TAG");
                } else {
                    Log.d("TAG", error.getErrorDetail());
                }
                BasePage.dismissProgress();
                Context context = request.activity;
                String message = context.getString(com.example.commonutils.R.string.error_occured);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, message);
                return;
            }
            default: {
                if (error.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(error, new StringBuilder(), "-", "-", "TAG");
                } else {
                    Log.d("TAG", error.getErrorDetail());
                }
                BasePage.dismissProgress();
                Context context = request.activity;
                String message = context.getString(com.example.commonutils.R.string.error_occured);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, message);
                return;
            }
        }
    }

}
