// Stands in for the UPI intent SDK's open-intent transaction screen (com.valdano.intent.sdk.ui): no
// UPI app can take the payment, so the screen closes with a "FAILED" result.
package com.valdano.intent.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import data.TransactionResult;

public class OpenIntentTransactionActivity extends Activity {
    public static final String TAG = "OpenIntentTransaction";

    public final PaymentHandler paymentHandler = new PaymentHandler();
    public final TransactionResult.Factory resultFactory = new TransactionResult.Factory();
    public String transactionId;
    public String requestData;
    public int retryCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactionId = getIntent().getStringExtra("transactionId");
        requestData = getIntent().getStringExtra("data");
        paymentHandler.startPayment(transactionId, requestData, this);
    }

    /** Hands a payment to a UPI app; there is none, so the payment ends as failed. */
    public static class PaymentHandler {
        public void startPayment(String transactionId, String requestData, OpenIntentTransactionActivity activity) {
            Intent result = new Intent();
            result.putExtra("key_txn_result", activity.resultFactory.create("FAILED").toJsonString());
            activity.setResult(Activity.RESULT_CANCELED, result);
            activity.finish();
        }
    }
}
