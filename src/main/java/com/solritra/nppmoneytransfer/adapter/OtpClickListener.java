/*
 * Handles the submit and resend buttons of the recipient OTP entry attached to RecipientAdapter.
 * Action 0 reads the OTP from the adapter's input field and rejects an empty value with an error
 * dialog. Otherwise it posts an NPP_SubmitABOTP SOAP request built from the stored sender mobile,
 * the recipient id and the OTP. Any other action shows a progress dialog and delegates to
 * RecipientAdapter.resendOtp. Both paths send asynchronously, with the progress dialog shown
 * before the request is posted.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.TransferPrefs;

public final class OtpClickListener implements View.OnClickListener {

    public final RecipientAdapter adapter;
    public final String recipientId;
    public final int action;

    public OtpClickListener(
            RecipientAdapter recipientAdapter,
            String recipientId,
            int action
    ) {
        this.adapter = recipientAdapter;
        this.recipientId = recipientId;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0:
                BasePage bp = new BasePage();
                TransferPrefs preferenceHelper = new TransferPrefs(adapter.activity);

                // otpInput must already be assigned on the adapter before this button is clicked,
                // or this read throws.
                String otp = adapter.otpInput.getText().toString();

                if (otp.isEmpty() || otp.equals("")) {
                    NPPBasePage bp_err = new NPPBasePage();
                    bp_err.showErrorDialog(adapter.activity, "Kindly Enter OTP");
                } else {
                    BasePage.showProgressDialog(adapter.activity);
                    // A missing preference yields an empty sender mobile rather than null.
                    String senderMobile =
                            preferenceHelper.preferences.getString(
                                    TransferPrefs.SENDER_MOB_NO_KEY,
                                    ""
                            );
                    String senderMobileNo = NPPMTSend.sharedCode;

                    String request = com.google.mlkit.vision.common.internal.c.D(
                            "NSABOTP",
                            senderMobile,
                            recipientId,
                            otp
                    );

                    String finalRequest = bp.buildSoapEnvelope(
                            request,
                            "NPP_SubmitABOTP"
                    );

                    // The envelope is sent as raw bytes with the SOAP 1.2 content type, at HIGH
                    // priority and under a tag that names the operation.
                    AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                            .setContentType("application/soap+xml")
                            .addByteBody(finalRequest.getBytes())
                            .setTag("NPP_SubmitABOTP")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new com.journeyapps.barcodescanner.f(this, 20));
                }
                break;
            default:
                // resendOtp does not show a progress dialog itself, so the dialog is raised here
                // before the call.
                BasePage.showProgressDialog(
                        adapter.activity
                );
                RecipientAdapter.resendOtp(
                        adapter,
                        recipientId
                );
                break;
        }
    }
}
