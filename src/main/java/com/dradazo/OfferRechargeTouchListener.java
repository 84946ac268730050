/*
 * Handles touches on the ROfferRecharge screen by mode. Mode 0, when the finger lifts, checks the
 * customer mobile number and then posts a GPROD SOAP request with the session credentials, the
 * activity's serviceId and that number. The reply goes to RechargeResponseListener with mode 0.
 * Any other mode watches the mobile field and opens the contacts picker when the lift lands on the
 * field's right-hand drawable.
 */
package com.dradazo;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

import java.util.ArrayList;

public final class OfferRechargeTouchListener implements View.OnTouchListener {

    public final int mode;

    public final ROfferRecharge activity;

    public OfferRechargeTouchListener(ROfferRecharge roffer, int i) {
        this.mode = i;
        this.activity = roffer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ROfferRecharge activity = this.activity;
        boolean handled = true;
        switch (mode) {
            case 0:
                // Action 1 is MotionEvent.ACTION_UP, so the request goes out once per tap rather
                // than on every down or move event.
                if (motionEvent.getAction() == 1) {
                    ArrayList plans = ROfferRecharge.rechargePlans;
                    try {
                        // The pattern needs exactly ten digits starting with 6 to 9: "9876543210"
                        // passes, while "5876543210" and "987654321" fail.
                        if (activity.customerMobileInput.getText().toString().length() == 0 || !activity.customerMobileInput.getText().toString().matches("^[6-9][0-9]{9}$")) {
                            activity.customerMobileInput.requestFocus();
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, activity.getResources().getString(com.example.commonutils.R.string.plsentermobileno));
                        } else {
                            if (!BasePage.isNetworkConnected(activity)) {
                                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, activity.getResources().getString(com.example.commonutils.R.string.checkinternet));
                            } else {
                                BasePage.showProgressDialog(activity);
                                StringBuilder sb = new StringBuilder();
                                sb.append("<MRREQ><REQTYPE>GPROD</REQTYPE><MOBILENO>");
                                sb.append(com.norvalia.SessionGlobals.mobileNo.trim());
                                sb.append("</MOBILENO><SMSPWD>");
                                sb.append(com.norvalia.SessionGlobals.smsPin.trim());
                                sb.append("</SMSPWD><SERID>");
                                sb.append(activity.serviceId);
                                sb.append("</SERID><MOBILE>");
                                sb.append(activity.customerMobileInput.getText().toString());
                                sb.append("</MOBILE></MRREQ>");
                                String body = BasePage.buildSoapEnvelope(sb.toString(), "GetPrepaidROffer_Dynamic");
                                AndroidNetworking.post("https://api.paygateway.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(body.getBytes()).setTag("GetPrepaidROffer_Dynamic").setPriority(Priority.HIGH).build().getAsString(new RechargeResponseListener(activity, 0));
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Returns false even after sending, so the view still gets its normal touch
                // handling.
                return false;
            // Example: with the field's right edge at 1000 and a drawable 64 pixels wide, a lift
            // at x 936 or more counts as a drawable tap.
            default:
                // A tap on the right-hand drawable opens the contact picker
                if (motionEvent.getAction() == 1 && motionEvent.getRawX() >= ((float) (activity.customerMobileInput.getRight() - activity.customerMobileInput.getCompoundDrawables()[2].getBounds().width()))) {
                    // The picked contact comes back to the activity's onActivityResult with
                    // request code 3.
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    activity.startActivityForResult(intent, 3);
                } else {
                    handled = false;
                }
                // Returns true only for a drawable tap, which consumes it; other touches fall
                // through to the field.
                return handled;
        }
    }
}
