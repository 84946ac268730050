/*
 * Click handler for the Postpaid screen, with one instance per button and behaviour chosen by
 * mode. Mode 0 closes the activity when AppHelpers.allowClick permits it. Mode 1 validates
 * operator, customer mobile, amount and the optional SMS PIN, then asks for confirmation through
 * DialogHelpers.confirmHtml. Any other mode fetches bill details for the entered number. It wraps
 * an MRREQ XML request in a SOAP envelope for GetPostpaidBillInfo, posts it with
 * AndroidNetworking, and passes the string result to ApiCallbackHandler mode 1.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class PostpaidClickListener implements View.OnClickListener {
    public final int mode;
    public final Postpaid postpaid;

    public PostpaidClickListener(Postpaid postpaid, int mode) {
        this.mode = mode;
        this.postpaid = postpaid;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {
            case 0:
                // finish runs only when allowClick returns true; otherwise the click is ignored.
                if (com.norvalia.AppHelpers.allowClick()) {
                    postpaid.finish();
                }
                break;
            case 1:
                if (com.norvalia.FieldHelpers.trimmedLength(postpaid.amountField) != 0) {
                    // position receives the parsed amount before the checks below, so the check
                    // against position sees the current text. Text that is not a whole number gives 0.
                    try {
                        postpaid.position = Integer.parseInt(postpaid.amountField.getText().toString());
                    } catch (NumberFormatException e) {
                        postpaid.position = 0;
                    }
                }

                // Index 0 of the operator spinner counts as no operator chosen, so a real choice
                // sits at position 1 or later.
                if (postpaid.operatorSpinner.getSelectedItemPosition() == 0) {
                    String message = postpaid.getResources().getString(StringResourceIds.plsselectoperatoroption);
                    BasePage.showMessageDialog(CommonIds.error, postpaid, message);

                } else if (com.norvalia.FieldHelpers.trimmedLength(postpaid.customerMobile) == 0) {

                    String message = postpaid.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showMessageDialog(CommonIds.error, postpaid, message);
                    postpaid.customerMobile.requestFocus();
                } else if (com.norvalia.FieldHelpers.trimmedLength(postpaid.amountField) == 0) {

                    String message = postpaid.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showMessageDialog(CommonIds.error, postpaid, message);
                    postpaid.amountField.requestFocus();
                } else if (postpaid.position <= 0) {

                    // Here the amount text is non-empty, so position holds the parse result. "150"
                    // passes as 150, while "0", "-5", "abc" or " 150" all stop here: parseInt does
                    // not trim, so a leading space gives 0 through the catch above.
                    String message = postpaid.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showMessageDialog(CommonIds.error, postpaid, message);
                    postpaid.amountField.requestFocus();
                } else if (com.norvalia.SessionGlobals.smsPinRequired && !BasePage.isSmsPinValid(postpaid, postpaid.pinField.getText().toString())) {

                    // The PIN is checked only when SessionGlobals.smsPinRequired is set. The
                    // message shown is BasePage.lastErrorMessage as it stands after isSmsPinValid
                    // returns.
                    String message = BasePage.lastErrorMessage;
                    BasePage.showMessageDialog(CommonIds.error, postpaid, message);
                    postpaid.pinField.requestFocus();
                } else {

                    // Submit is made unclickable before the confirmation is opened, so repeated
                    // taps cannot start another one; the catch below makes it clickable again.
                    postpaid.submitButton.setClickable(false);
                    try {
                        // The confirmation text has three lines: serName as the operator, the
                        // customer number and the amount text exactly as typed, for example
                        // "Amount : 150".
                        postpaid.confirmationMessage = "Operator : " + postpaid.serName + "\n" +
                                "Mobile No : " + postpaid.customerMobile.getText().toString() + "\n" +
                                "Amount : " + postpaid.amountField.getText().toString();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        String message = postpaid.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, postpaid, message);
                        postpaid.submitButton.setClickable(true);
                    }


                    // The confirm action goes to PostpaidPayClickListener and the other to
                    // MultiScreenClickListener with code 13; both receive this listener.
                    com.norvalia.DialogHelpers.confirmHtml(postpaid, postpaid.confirmationMessage, new PostpaidPayClickListener(this), new MultiScreenClickListener(this, 13));


                }

                break;
            default:
                // The bill fetch checks the number before the operator, the reverse of the pay
                // path's order.
                if (com.norvalia.FieldHelpers.trimmedLength(postpaid.customerMobile) == 0) {
                    BasePage.showMessageDialog(CommonIds.error, postpaid, "Please Enter Customer Number");

                } else if (postpaid.operatorSpinner.getSelectedItemPosition() == 0) {
                    String message = postpaid.getResources().getString(StringResourceIds.plsselectoperatoroption);
                    BasePage.showMessageDialog(CommonIds.error, postpaid, message);

                } else {
                    if (BasePage.isNetworkConnected(postpaid)) {
                        try {
                            // The number must match ^[6-9][0-9]{9}$, meaning ten digits that start
                            // with 6 to 9. So 9876543210 passes, while 5876543210 or a 9-digit
                            // entry fails.
                            if (postpaid.customerMobile.getText().toString().length() == 0
                                    || !postpaid.customerMobile.getText().toString().matches("^[6-9][0-9]{9}$")) {
                                postpaid.customerMobile.requestFocus();

                                String message = postpaid.getResources().getString(StringResourceIds.plsentermobileno);
                                BasePage.showMessageDialog(CommonIds.error, postpaid, message);
                            } else {
                                if (!BasePage.isNetworkConnected(postpaid)) {

                                    String message = postpaid.getResources().getString(StringResourceIds.checkinternet);
                                    BasePage.showMessageDialog(CommonIds.error, postpaid, message);
                                } else {
                                    BasePage.showProgressDialog(postpaid);
                                    // SessionGlobals.mobileNo and smsPin are trimmed, so a null
                                    // value throws and ends in the catch below, which only prints
                                    // the stack trace. serId and the customer number go in
                                    // untrimmed.
                                    String mreq = "<MRREQ>" +
                                                    "<REQTYPE>" + "GPBI" + "</REQTYPE>" +
                                                    "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO>" +
                                                    "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD>" +
                                                    "<SERID>" + postpaid.serId + "</SERID>" +
                                                    "<MOBILE>" + postpaid.customerMobile.getText().toString() + "</MOBILE>" +
                                                    "</MRREQ>";

                                    // The envelope is sent as raw bytes from getBytes(), which
                                    // uses the platform default charset. The tag
                                    // GetPostpaidBillInfo lets AndroidNetworking cancel this
                                    // request by name.
                                    AndroidNetworking
                                            .post("https://b2b.merchant-services.example/mRechargeWSA/OtherService.asmx")
                                            .setContentType("application/soap+xml")
                                            .addByteBody(BasePage.buildSoapEnvelope(mreq, "GetPostpaidBillInfo")
                                                    .getBytes())
                                            .setTag("GetPostpaidBillInfo")
                                            .setPriority(Priority.HIGH)
                                            .build()
                                            .getAsString(new ApiCallbackHandler(postpaid, 1));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Connectivity is checked before the number format, so offline users get
                        // the internet message even for a bad number.
                        String message = postpaid.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, postpaid, message);
                    }
                }
                break;

        }
    }
}
