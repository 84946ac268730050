/*
 * Bridges WebView JavaScript to native code by forwarding each onSuccess string to the held
 * dispatch function, then logging it.
 */
package com.norvalia.InterfaceLib;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.norvalia.dialogs.CaseDispatchFunction;

public final class WebEventInterface {

    public final CaseDispatchFunction callback;

    public WebEventInterface(CaseDispatchFunction callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void onSuccess(String data) {
        callback.invoke(data);
        Log.e("WEB_EVENT-->",data);
    }
}
