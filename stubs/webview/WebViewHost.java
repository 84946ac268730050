// Stands in for an SDK web view holder (webview.WebViewHost): the web view that scripts are evaluated in.
package webview;

import android.webkit.WebView;

public class WebViewHost {
    public final WebView webView;

    public WebViewHost(WebView webView) {
        this.webView = webView;
    }
}
