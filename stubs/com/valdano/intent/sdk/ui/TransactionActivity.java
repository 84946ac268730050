// Stands in for the UPI intent SDK's transaction screen (com.valdano.intent.sdk.ui): no payment app
// can be reached, so the debit fails and the screen closes with a "FAILED" result.
package com.valdano.intent.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.valdano.intent.sdk.api.TransactionRequest;

import injection.SdkInstanceProvider;
import presenter.TransactionState;
import presenter.TransactionView;

public class TransactionActivity extends Activity implements TransactionView {
    public static final int REQUEST_CODE = 725;

    /** The debit's web session: b_3 the running transaction, d_3 the last trusted page. */
    public static class WebSession {
        public Object b_3;
        public String d_3;
    }

    public WebSession s0;

    public TransactionState transactionState;
    public SdkInstanceProvider serviceLocator;
    public String paymentMode;
    public WebView webView;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceLocator = SdkInstanceProvider.getInstance();
        serviceLocator.init(this);
        Intent intent = getIntent();
        paymentMode = intent.getStringExtra("paymentMode") == null ? "" : intent.getStringExtra("paymentMode");
        TransactionRequest request = new TransactionRequest(intent.getStringExtra("data"), intent.getStringExtra("checksum"));
        transactionState = new TransactionState(this, request);
        transactionState.debitListener.attach(transactionState.resultFactory);
        transactionState.debitClient.startDebit(request, transactionState.debitListener, transactionState);
    }

    @Override
    public void sendResult(String resultJson, boolean finish) {
        Intent result = new Intent();
        result.putExtra("key_txn_result", resultJson);
        setResult(RESULT_CANCELED, result);
        if (finish) {
            finish();
        }
    }
}
