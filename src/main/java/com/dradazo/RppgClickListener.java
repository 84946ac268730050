/*
 * Handles two RPPGActivity buttons chosen by action. Mode 0 sends an RPPG_Transaction SOAP request
 * for the entered amount, and any other value closes the screen.
 */
package com.dradazo;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;

public final class RppgClickListener implements View.OnClickListener {
    /**
     * 0 selects the send branch, and any other value finishes the activity.
     */
    public final int action;
    public final RPPGActivity activity;

    public RppgClickListener(RPPGActivity rppgActivity, int i) {
        this.action = i;
        this.activity = rppgActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RPPGActivity rppgActivity = this.activity;
                String amountText = com.norvalia.FieldHelpers.text(rppgActivity.amountInput);
                // Only emptiness is checked, and the amount text goes out as typed, HTML-encoded.
                if (amountText.isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error, rppgActivity, "Please enter amount");
                    return;
                }
                try {
                    // The progress dialog opens before the request is built, and the reply goes to
                    // ApiCallbackHandler in mode 2 on the same activity.
                    BasePage.showProgressDialog(rppgActivity);
                    // The mobile number and pin are trimmed first. WT is always 1 here, and the
                    // tag matches the method name given to buildSoapEnvelope.
                    AndroidNetworking.post("https://b2b.recharge-portal.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>RPPGTRN</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + TextUtils.htmlEncode(com.norvalia.SessionGlobals.smsPin.trim()) + "</SMSPWD><AMT>" + TextUtils.htmlEncode(amountText) + "</AMT><WT>1</WT></MRREQ>", "RPPG_Transaction").getBytes()).setTag("RPPG_Transaction").setPriority(Priority.HIGH).build().getAsString(new ApiCallbackHandler(rppgActivity, 2));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int i = RPPGActivity.DEFAULT_FLAG;
                this.activity.finish();
                return;
        }
    }
}
