/*
 * Sends a wallet top-up request when the submit button is clicked. onClick puts the session mobile
 * number and PIN and the TopupRequest screen's fields into an MRREQ XML body of type TPR. It wraps
 * that body with BasePage.buildSoapEnvelope for the TopupRequest operation and posts it with
 * AndroidNetworking as SOAP XML. The reply goes to ApiCallbackHandler code 10 with this listener,
 * which carries the reference number given at construction.
 */
package com.dradazo;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class TopupSubmitClickListener implements View.OnClickListener {

    public final TopupRequest request;
    public final String refNo;

    public TopupSubmitClickListener(TopupRequest  request, String refNo) {

        this.request = request;
        this.refNo = refNo;
    }

    @Override
    public final void onClick(View view) {
        try {
            TopupRequest topuprequest = request;

            // Typed text (amount, remarks, reference and cheque date) goes through
            // TextUtils.htmlEncode, so & becomes &amp; and < becomes &lt; inside the XML; the
            // other values are appended in their string form. PAYMODE is the spinner position
            // counted from 0, not its label.
            String str = "<MRREQ>"
                    + "<REQTYPE>TPR</REQTYPE>"
                    + "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO>"
                    + "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD>"
                    + "<PAYMODE>" + topuprequest.paymentOptionSpinner.getSelectedItemPosition() + "</PAYMODE>"
                    + "<AMOUNT>" + TextUtils.htmlEncode(topuprequest.amountField.getText().toString()) + "</AMOUNT>"
                    + "<BID>" + topuprequest.counter + "</BID>"
                    + "<REM>" + TextUtils.htmlEncode(topuprequest.remarksField.getText().toString()) + "</REM>"
                    + "<WT>" + topuprequest.OptionPosition + "</WT>"
                    + "<OT>" + topuprequest.defaultIndex + "</OT>"
                    + "<ACNO>" + topuprequest.extraText + "</ACNO>"
                    + "<FN>" + topuprequest.statusText + "</FN>"
                    + "<FI>" + topuprequest.selectedMode + "</FI>"
                    + "<FT>" + topuprequest.selectedBank + "</FT>"
                    + "<REFNO>" + TextUtils.htmlEncode(refNo) + "</REFNO>"
                    + "<CHQD>" + TextUtils.htmlEncode(topuprequest.fromDateText.getText().toString().trim()) + "</CHQD>"
                    + "</MRREQ>";

            // The progress dialog is shown before the request is queued; the post below returns at
            // once and the reply arrives later in the callback.
            BasePage.showProgressDialog(topuprequest);

            String envelope = BasePage.buildSoapEnvelope(str, "TopupRequest");
            String strURL = "https://b2b.merchant-portal.example/mRechargeWSA/Service.asmx";
            // getBytes uses the platform charset, which is UTF-8 on Android; the request runs
            // asynchronously under the tag TopupRequest.
            AndroidNetworking.post(strURL)
                    .setContentType("application/soap+xml")
                    .addByteBody(envelope.getBytes())
                    .setPriority(Priority.HIGH)
                    .setTag("TopupRequest")
                    .build()
                    .getAsString(new ApiCallbackHandler(this, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
