/*
 * Sends a credit-card bill-payment request of type CCBPPOTR to the DMRService endpoint on click,
 * with no validation of the inputs first. The bank index, card number, holder name, customer
 * mobile and amount are read straight from the activity's fields. Typed text is HTML-encoded,
 * while session values go in as they are. The response goes to CreditCardResponseListener, which
 * is given this listener.
 */
package com.dradazo;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class CreditCardPaymentClickListener implements View.OnClickListener {

    public final CreditCardActivity activity;

    public CreditCardPaymentClickListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreditCardActivity activity = this.activity;
        try {
            BasePage.showProgressDialog(activity);
            // BKID is the numeric selectedBankIndex, so it is inserted without encoding.
            String strbul = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>CCBPPOTR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><BKID>" + activity.selectedBankIndex + "</BKID>" + "<CRDNO>" + TextUtils.htmlEncode(activity.cardNumberInput.getText().toString()) + "</CRDNO><CRDNM>" + TextUtils.htmlEncode(activity.cardHolderInput.getText().toString()) + "</CRDNM>" + "<CSTMNO>" + TextUtils.htmlEncode(activity.mobileInput.getText().toString()) + "</CSTMNO><AMT>" + TextUtils.htmlEncode(activity.amountInput.getText().toString()) + "</AMT></MRREQ>", "CCBPPO_TransactionRequest");
            String URL = "https://b2b.rechargehub.example/mRechargeWSA/DMRService.asmx";

            AndroidNetworking.post(URL).setContentType("application/soap+xml").addByteBody(strbul.getBytes()).setPriority(Priority.HIGH).setTag("CCBPPO_TransactionRequest").build().getAsString(new CreditCardResponseListener(this));
        } catch (Exception ex) {
            // Any failure is only printed. The user gets no message.
            ex.printStackTrace();
        }
    }
}
