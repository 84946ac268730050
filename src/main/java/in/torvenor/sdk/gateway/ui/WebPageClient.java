package in.torvenor.sdk.gateway.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client to keep track of a page load change in WebView
 */
public final class WebPageClient extends WebViewClient {
    public final WebviewFragment fragment;

    public WebPageClient(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Disables loading indicator once finish
     *
     * @param webView WebView
     * @param page Page
     */
    @Override
    public final void onPageFinished(WebView webView, String page) {
        // Only the loading flag is cleared here; progress comes from WebProgressClient.
        this.fragment.getViewModel().getLoading().set(false);
}
}
