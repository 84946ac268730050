/*
 * Handles the click actions of the Prepaid recharge screen, chosen by kind. Kind 0 submits a
 * recharge or offers payment options, 1 closes the screen, 2 loads circles, 3 confirms, and any
 * other kind validates the customer mobile number and requests offers for it. Every path reads
 * fields of the Prepaid activity passed in, such as pCustomermobile, pAmount, rechargeType and
 * serviceExtraId.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class PrepaidClickListener implements View.OnClickListener {
    public final Prepaid prepaid;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int R = com.google.mlkit.vision.common.internal.c.R;
                int S = com.google.mlkit.vision.common.internal.c.S;
                String cb;
                String amt;
                // When c.R exceeds c.S, the payOption setting decides the path. A value of "1"
                // goes to showPaymentOptions, and any other value submits directly with
                // RechargeResultHolder kind 0. Otherwise the recharge is submitted with holder
                // kind 1.
                if (R > S) {
                    if (!com.norvalia.SessionGlobals.payOption.equals("1")) {
                        cb = com.norvalia.FieldHelpers.text(this.prepaid.pCustomermobile);
                        // The amount text is trimmed and parsed with Double.parseDouble, so " 199
                        // " becomes 199.0.
                        amt = this.prepaid.pAmount.getText().toString().trim();
                        this.prepaid.submitRechargeWithCallback(this.prepaid, cb, Double.parseDouble(amt), this.prepaid.rechargeType, BaseActivity.pendingMessage, new RechargeResultHolder(this, 0));
                    } else {
                        cb = com.norvalia.FieldHelpers.text(this.prepaid.pCustomermobile);
                        amt = this.prepaid.pAmount.getText().toString().trim();
                        this.prepaid.showPaymentOptions(this.prepaid, cb, Double.parseDouble(amt), this.prepaid.rechargeType, "MobileRecharge", BaseActivity.pendingMessage);
                    }
                } else {
                    cb = com.norvalia.FieldHelpers.text(this.prepaid.pCustomermobile);
                    amt = this.prepaid.pAmount.getText().toString().trim();
                    this.prepaid.submitRechargeWithCallback(this.prepaid, cb, Double.parseDouble(amt), this.prepaid.rechargeType, BaseActivity.pendingMessage, new RechargeResultHolder(this, 1));
                }
                break;
            case 1:
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.prepaid.finish();
                }
                break;
            case 2:
                // An empty serviceExtraId shows the select-operator error instead of loading
                // circles.
                if (this.prepaid.serviceExtraId.equals("")) {
                    String message = this.prepaid.getResources().getString(StringResourceIds.plsselectoperatoroption);
                    BasePage.showMessageDialog(CommonIds.error, this.prepaid, message);
                } else {
                    this.prepaid.loadCircles(false);
                }
                break;
            case 3:
                this.prepaid.confirmRecharge(null);
                break;
            default:
                Prepaid activity = this.prepaid;
                String err;
                // The checks run in order and stop at the first failure: an empty number (error
                // plus focus), a trimmed length other than 10, no connection, and then the
                // pattern.
                if (com.norvalia.FieldHelpers.isEmpty(activity.pCustomermobile)) {
                    err = activity.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showMessageDialog(CommonIds.error, activity, err);
                    activity.pCustomermobile.requestFocus(0);
                } else if (com.norvalia.FieldHelpers.trimmedLength(activity.pCustomermobile) != 10) {
                    err = activity.getResources().getString(StringResourceIds.plsenterdigitmobno);
                    BasePage.showMessageDialog(CommonIds.error, activity, err);
                } else if (BasePage.isNetworkConnected(activity)) {
                    try {
                        // The pattern runs on the untrimmed text and needs ten digits starting
                        // with 6 to 9. "9876543210" passes, while " 9876543210" passes the trimmed
                        // length check above but fails here.
                        if (!activity.pCustomermobile.getText().toString().trim().isEmpty() && activity.pCustomermobile.getText().toString().matches("^[6-9][0-9]{9}$")) {
                            if (!BasePage.isNetworkConnected(activity)) {
                                err = activity.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showMessageDialog(CommonIds.error, activity, err);
                            } else {
                                BasePage.showProgressDialog(activity);
                                String mobileNo = activity.pCustomermobile.getText().toString();
                                // The request carries the session mobile number and SMS PIN (both
                                // trimmed), serviceExtraId and the customer number. It is wrapped
                                // in a SOAP envelope for GetPrepaidROffer_Dynamic.
                                String offerRequestXml = "<MRREQ><REQTYPE>GPROD</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><SERID>" + activity.serviceExtraId + "</SERID><MOBILE>" + mobileNo + "</MOBILE></MRREQ>";
                                String offerEnvelope = BasePage.buildSoapEnvelope(offerRequestXml, "GetPrepaidROffer_Dynamic");
                                // The envelope is posted as application/soap+xml with high
                                // priority, and the string reply goes to PrepaidResponseListener
                                // kind 2. Nothing in this method dismisses the progress dialog
                                // shown above.
                                AndroidNetworking.post("https://b2b.payments.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(offerEnvelope.getBytes()).setTag("GetPrepaidROffer_Dynamic").setPriority(Priority.HIGH).build().getAsString(new PrepaidResponseListener(activity, 2));
                            }
                        } else {
                            activity.pCustomermobile.requestFocus();
                            err = activity.getResources().getString(StringResourceIds.plsentermobileno);
                            BasePage.showMessageDialog(CommonIds.error, activity, err);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    err = activity.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showMessageDialog(CommonIds.error, activity, err);
                }
                break;
        }

    }

    public PrepaidClickListener(Prepaid prepaid, int kind) {
        this.kind = kind;
        this.prepaid = prepaid;
    }
}
