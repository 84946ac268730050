/*
 * Handles taps on the CheckOperator screen, and the mode given at construction picks the action: 0
 * sends a back press, and any other value runs an operator lookup. The lookup reads the number for
 * whichever radio option is checked. It wraps an MRREQ XML request carrying the session mobile
 * number and SMS pin in a SOAP envelope via BasePage.buildSoapEnvelope, then posts it with
 * AndroidNetworking. The string reply goes to OperatorResponseListener, with 0 for the mobile
 * check and 1 for the customer-id check. Both actions do nothing unless AppHelpers.allowClick()
 * returns true.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class CheckOperatorClickListener implements View.OnClickListener {

    /**
     * Fixed per instance: 0 serves the back control and every other value the check button, so one
     * class serves both views.
     */
    public final int mode;

    /**
     * Screen whose inputs, radio buttons and resources each branch reads; it is also the context
     * for the dialogs and the response listener.
     */
    public final CheckOperator activity;

    public CheckOperatorClickListener(CheckOperator checkOperator, int i) {
        this.mode = i;
        this.activity = checkOperator;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            default:
                if (com.norvalia.AppHelpers.allowClick()) {
                    CheckOperator checkOperator = this.activity;
                    // The two radio checks are separate ifs, not else-if, so if both report
                    // checked, both requests are sent, the mobile one first.
                    if (checkOperator.radioSecond.isChecked()) {
                        checkOperator.getResources().getString(com.example.commonutils.R.string.dthserviceid);
                        String number = checkOperator.mobileInput.getText().toString();
                        // Only an empty field is rejected here; any other text, including spaces
                        // or letters, goes into MOBNO unchanged.
                        if (number.equals("")) {
                            checkOperator.mobileInput.requestFocus();
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, checkOperator, checkOperator.getResources().getString(com.example.commonutils.R.string.plsentermobileno));
                        } else {
                            try {
                                // The progress dialog opens before the request is built, so the
                                // catch below can close it if building or posting throws.
                                BasePage.showProgressDialog(checkOperator);
                                StringBuilder sb = new StringBuilder();
                                sb.append("<MRREQ><REQTYPE>MOPRCH</REQTYPE><MOBILENO>");
                                sb.append(com.norvalia.SessionGlobals.mobileNo.trim());
                                sb.append("</MOBILENO><SMSPWD>");
                                sb.append(com.norvalia.SessionGlobals.smsPin.trim());
                                sb.append("</SMSPWD><MOBNO>");
                                sb.append(number);
                                sb.append("</MOBNO></MRREQ>");
                                // The second argument names the SOAP operation, and the same name
                                // is reused as the request tag.
                                String body = BasePage.buildSoapEnvelope(sb.toString(), "MobileOperatorCheck");
                                // The call is asynchronous: onClick returns at once, and
                                // OperatorResponseListener with mode 0 later receives the reply
                                // string.
                                AndroidNetworking.post("https://api.paygateway.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(body.getBytes()).setTag("MobileOperatorCheck").setPriority(Priority.HIGH).build().getAsString(new OperatorResponseListener(checkOperator, 0));
                            } catch (Exception exception) {
                                BasePage.dismissProgress();
                                exception.printStackTrace();
                                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, checkOperator, checkOperator.getResources().getString(com.example.commonutils.R.string.error_occured));
                            }
                        }
                    }
                    if (checkOperator.radioFirst.isChecked()) {
                        checkOperator.getResources().getString(com.example.commonutils.R.string.prepaidserviceid);
                        String number = checkOperator.customerIdInput.getText().toString();
                        if (number.equals("")) {
                            checkOperator.customerIdInput.requestFocus();
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, checkOperator, checkOperator.getResources().getString(com.example.commonutils.R.string.plsentercustid));
                        } else {
                            try {
                                BasePage.showProgressDialog(checkOperator);
                                StringBuilder sb = new StringBuilder();
                                sb.append("<MRREQ><REQTYPE>DOPRCH</REQTYPE><MOBILENO>");
                                sb.append(com.norvalia.SessionGlobals.mobileNo.trim());
                                sb.append("</MOBILENO><SMSPWD>");
                                sb.append(com.norvalia.SessionGlobals.smsPin.trim());
                                sb.append("</SMSPWD><MOBNO>");
                                sb.append(number);
                                sb.append("</MOBNO></MRREQ>");
                                String body = BasePage.buildSoapEnvelope(sb.toString(), "DTHOperatorCheck");
                                // Same request shape as the mobile branch, but with REQTYPE
                                // DOPRCH, operation DTHOperatorCheck and listener mode 1, so the
                                // reply is handled as a customer-id result.
                                AndroidNetworking.post("https://api.paygateway.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(body.getBytes()).setTag("DTHOperatorCheck").setPriority(Priority.HIGH).build().getAsString(new OperatorResponseListener(checkOperator, 1));
                            } catch (Exception exception) {
                                BasePage.dismissProgress();
                                exception.printStackTrace();
                                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, checkOperator, checkOperator.getResources().getString(com.example.commonutils.R.string.error_occured));
                            }
                        }
                    }
                    break;
                }
                break;
        }
    }
}
