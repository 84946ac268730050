/*
 * Handles the three buttons of the gift-card report screen, chosen by `action`. Actions 0 and 1
 * pass the screen and a callback built with this listener to the same helper, and differ only in
 * the callback class. Any other action validates the customer mobile, reads the status and date
 * filters, and posts a report request as a SOAP call. The reply goes to a ResponseDispatcher on
 * the screen.
 */
package com.dradazo.giftCard;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.google.firebase.sessions.CallbackDispatcher;

public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final GiftCardReports reports;

    public ReportClickListener(GiftCardReports reports, int action) {
        this.action = action;
        this.reports = reports;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CallbackDispatcher fromDateCallback = new CallbackDispatcher(this, 4);

                com.google.mlkit.vision.common.internal.c.X(this.reports, fromDateCallback);
                return;

            case 1:
                com.journeyapps.barcodescanner.f toDateCallback = new com.journeyapps.barcodescanner.f(this, 2);

                com.google.mlkit.vision.common.internal.c.X(this.reports, toDateCallback);
                return;

            default:
                GiftCardReports activity = this.reports;
                String mobile = activity.mobileInput.getText();

                // An empty mobile is allowed and is sent as an empty CUMOBNO. Any other value must
                // be exactly 10 characters, so "98765" sets an error and sends nothing.
                if (!mobile.isEmpty() && mobile.length() != 10) {
                    activity.mobileInput.setError("Invalid Mobile No.");
                } else {

                    // statusIds0 is indexed by the spinner position, so it must list ids in the
                    // same order as the spinner's entries.
                    String status = activity.statusIds0[activity.statusSpinner.getSelectedItemPosition()];
                    String fromDate = activity.fromDateView.getText().toString().trim();
                    String toDate = activity.toDateView.getText().toString().trim();
                    try {
                        if (BasePage.isNetworkConnected(activity)) {
                            BasePage.showProgressDialog(activity);

                            // The filter values, the session mobile and the pin are concatenated
                            // directly into the MRREQ body, with REQTYPE set to GCTR.
                            String request = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>GCTR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CUMOBNO>" + mobile + "</CUMOBNO><FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT><STATUS>" + status + "</STATUS></MRREQ>", "GPGC_TransactionReport");
                            String serviceUrl = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");
                            String SOAP_ACTION_REQ = "GPGC_TransactionReport";
                            String data_bytes = request;


                            AndroidNetworking.post(serviceUrl).setContentType("application/soap+xml").addByteBody(data_bytes.getBytes()).setTag(SOAP_ACTION_REQ).setPriority(Priority.HIGH).build().getAsString(new com.journeyapps.barcodescanner.ResponseDispatcher(activity, 2));
                            return;
                        }
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                    }
                }

        }
    }
}
