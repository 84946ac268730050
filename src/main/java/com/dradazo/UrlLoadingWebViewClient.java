/*
 * Keeps link navigation inside the given WebView. shouldOverrideUrlLoading loads each URL in the
 * same view and returns true to mark the load as handled, for every mode passed to the
 * constructor.
 */
package com.dradazo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingWebViewClient extends WebViewClient {
    public final int mode;

    public UrlLoadingWebViewClient(int mode) {
       super();
        this.mode = mode;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                webView.loadUrl(url);

                return true;
            }
            case 1: {
                webView.loadUrl(url);
                return true;
            }
            default: {
                webView.loadUrl(url);
                return true;
            }
        }
    }
}
