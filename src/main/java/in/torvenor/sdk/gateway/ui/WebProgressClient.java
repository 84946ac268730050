package in.torvenor.sdk.gateway.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Client to keep track of a WebView page load progress
 */
public final class WebProgressClient extends WebChromeClient {
    public final WebviewFragment fragment;

    public WebProgressClient(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Notifies page load progress
     *
     * @param webView WebView
     * @param progress Load Progress
     */
    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // The value is the 0 to 100 figure WebView reports, stored unscaled.
        this.fragment.getViewModel().getProgress().set(progress);
    }
}
