/*
 * Handles the three kinds of click on the DTH recharge screen, with the caseId fixed at
 * construction choosing the kind: leaving the screen, checking and confirming a top-up, or looking
 * up customer details for the selected operator. All input and state live on the DTH activity,
 * which this listener reads and writes directly. The confirm step passes this listener to
 * DTHPayClickListener, so the later payment steps reach the same screen through it. Lookups go out
 * as a SOAP request, and DthResponseListener handles the reply.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class DthRechargeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes the screen, 1 submits a top-up, and any other value
     * looks up customer details.
     */
    public final int caseId;
    public final DTH dthScreen;

    public DthRechargeClickListener(DTH dthScreen, int caseId) {
        this.caseId = caseId;
        this.dthScreen = dthScreen;
    }

    @Override
    public void onClick(View view) {
        final DTH dthScreen = this.dthScreen;
        switch (caseId) {
            case 0: {
                // The finish call runs only when allowClick returns true; otherwise the click is
                // ignored.
                if (com.norvalia.AppHelpers.allowClick()) {
                    dthScreen.finish();
                }
                return;
            }

            // Checks run in a fixed order and stop at the first failure, focusing the field at
            // fault: customer ID, amount present, amount above zero, then the SMS PIN when the
            // session requires one. For example "0" and "-5" parse but fail the position check,
            // and "12.5" fails to parse, becomes 0 and fails the same way.
            case 1: {
                // Parse the entered amount
                if (!com.norvalia.FieldHelpers.isEmpty(dthScreen.amount)) {
                    // position holds the amount as a whole number, so "150" gives 150. The amount
                    // check below rejects the case where this step is skipped, or text that is
                    // not a whole number, which gives 0.
                    try {
                        dthScreen.position = Integer.parseInt(dthScreen.amount.getText().toString());
                    } catch (NumberFormatException e) {
                        dthScreen.position = 0;
                    }
                }
                // Validate inputs before submission
                if (com.norvalia.FieldHelpers.isEmpty(dthScreen.customerMobile)) {
                    String message = dthScreen.getResources().getString(StringResourceIds.plsentercustid);
                    BasePage.showMessageDialog(CommonIds.error, dthScreen, message);
                    dthScreen.customerMobile.requestFocus();
                    return;
                } else if (com.norvalia.FieldHelpers.isEmpty(dthScreen.amount)) {
                    String message = dthScreen.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showMessageDialog(CommonIds.error, dthScreen, message);
                    dthScreen.amount.requestFocus();
                    return;
                } else if (dthScreen.position <= 0) {
                    String message = dthScreen.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showMessageDialog(CommonIds.error, dthScreen, message);
                    dthScreen.amount.requestFocus();
                    return;
                }
                // The dialog shows BasePage.lastErrorMessage, which is read right after
                // isSmsPinValid returns false.
                if (com.norvalia.SessionGlobals.smsPinRequired) {
                    boolean pinValid = BasePage.isSmsPinValid(dthScreen, dthScreen.pin.getText().toString());
                    if (!pinValid) {
                        String message = BasePage.lastErrorMessage;
                        BasePage.showMessageDialog(CommonIds.error, dthScreen, message);
                        dthScreen.pin.requestFocus();
                        return;
                    }
                }

                // Disable submit button to prevent multiple clicks
                dthScreen.submitButton.setClickable(false);

                Boolean enabled = BaseActivity.isEnabled;
                // operatorCode is set to "0" here and later passed to submitRecharge by
                // PaymentSelectedListener for payment methods other than the two named ones.
                dthScreen.operatorCode = "0";

                try {
                    // The confirmation text puts one label per line, so an amount of 150 ends it
                    // with "Amount : 150".
                    dthScreen.confirmMessage = "Operator : " + dthScreen.serviceName + "\nType : Topup\nCustomer ID : " + dthScreen.customerMobile.getText().toString() + "\nAmount : " + dthScreen.amount.getText().toString();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                    String errorMsg = dthScreen.getResources().getString(StringResourceIds.error_occured);
                    BasePage.showMessageDialog(CommonIds.error, dthScreen, errorMsg);
                    // Re-enable submit button on error
                    dthScreen.submitButton.setClickable(true);
                }

                // Confirming goes to DTHPayClickListener and the other choice goes to
                // ActionClickListener2 with case 17; both hold this listener so they can reach
                // dthScreen. The submit button stays disabled here, and this method re-enables it
                // only when building the message fails.
                com.norvalia.DialogHelpers.confirmHtml(dthScreen, dthScreen.confirmMessage, new DTHPayClickListener(this), new ActionClickListener2(this, 17));
                return;
            }

            default: {
                // The lookup needs a customer number and a selected operator in serviceIdValue;
                // with no connection at the network check, the click returns without any message.
                if (com.norvalia.FieldHelpers.isEmpty(dthScreen.customerMobile)) {
                    BasePage.showMessageDialog(CommonIds.error, dthScreen, "Please Enter Customer Number");
                    dthScreen.customerMobile.requestFocus();
                } else if (dthScreen.serviceIdValue.isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error, dthScreen, "Please Select Operator First");
                } else if (BasePage.isNetworkConnected(dthScreen)) {
                    try {
                        if (dthScreen.customerMobile.getText().toString().length() == 0) {
                            dthScreen.customerMobile.requestFocus();
                            String message = dthScreen.getResources().getString(StringResourceIds.plsentermobileno);
                            BasePage.showMessageDialog(CommonIds.error, dthScreen, message);
                            return;
                        } else if (!BasePage.isNetworkConnected(dthScreen)) {
                            String message = dthScreen.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, dthScreen, message);
                            return;
                        } else {
                            // The progress dialog is shown before the request is posted.
                            BasePage.showProgressDialog(dthScreen);
                            // The XML body has request type GDID and carries the session's mobile
                            // number and SMS PIN, both trimmed, the operator's service id and the
                            // customer number as typed.
                            String payload = "<MRREQ><REQTYPE>GDID</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><SERID>" + dthScreen.serviceIdValue + "</SERID><MOBILE>" + dthScreen.customerMobile.getText().toString() + "</MOBILE></MRREQ>";
                            String soapEnvelope = BasePage.buildSoapEnvelope(payload, "GetDTHInfo_Dynamic");
                            // The SOAP envelope is posted as bytes with the application/soap+xml
                            // content type, tagged with the method name and sent at high priority;
                            // the reply string arrives later in DthResponseListener case 0.
                            AndroidNetworking.post("https://b2b.rechargeportal.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("GetDTHInfo_Dynamic").setPriority(Priority.HIGH).build().getAsString(new DthResponseListener(dthScreen, 0));
                        }

                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
