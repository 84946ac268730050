// Stands in for the UPI intent SDK's B2B payment screen (com.valdano.intent.sdk.ui): no payment app can be
// reached, so every error it is told of closes it as cancelled; r sets the result and closes it.
package com.valdano.intent.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

public class B2BPGActivity extends Activity {
    /** Request code of the payment app it opens. */
    public static final int u0 = 725;

    /** The screen's state: the result the collect flow posts, and the launch failures it records. */
    public static class ViewModel {
        public final MutableLiveData<Object> G1 = new MutableLiveData<Object>();

        public void c(String intentUri, String packageName, String reason) {
            Log.w("B2BPGActivity", reason + " " + packageName + " " + intentUri);
        }
    }

    public ViewModel s0 = new ViewModel();
    /** Whether the payment app was already opened. */
    public boolean t0;
    /** The merchant's request, when one was given. */
    public Object m0;
    /** The web page of a redirect. */
    public WebView l0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l0 = new WebView(this);
        setContentView(l0);
    }

    /** Loads a redirect page. */
    public void q(String url) {
        l0.loadUrl(url);
    }

    /** Ends with the result code and data. */
    public void r(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    /** Ends as cancelled with the error code and its detail. */
    public void s(String errorCode, String detail) {
        Intent data = new Intent();
        data.putExtra("key_error_result", errorCode + (detail == null ? "" : ": " + detail));
        r(RESULT_CANCELED, data);
    }
}
