package in.torvenor.sdk.gateway.ui;

import android.view.ViewGroup;
import android.webkit.WebView;

import in.torvenor.sdk.gateway.databinding.GatewayLayoutBinding;

/**
 * On press of back button
 */
public final class BackPressCallback extends androidx.activity.OnBackPressedCallback {
    public final WebviewFragment fragment;

    public BackPressCallback(WebviewFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    /**
     * Removes WebView popup layout
     *
     * @note If no popup window is available, then redirects to the existing page of same WebView
     *          If no page is available, shows the cancel prompt
     */
    @Override
    public final void handleOnBackPressed() {
        // Checked in order: an open popup first, then WebView history, then the cancel prompt.
        GatewayLayoutBinding binding = this.fragment.getBinding();
        ViewGroup layout = binding != null ? binding.layout : null;
        // Any child in the popup container means a popup window is showing.
        if (layout != null && this.fragment.getBinding().layout.getChildCount() > 0) {
            GatewayLayoutBinding binding2 = this.fragment.getBinding();
            ViewGroup layout2 = binding2 != null ? binding2.layout : null;
            if (layout2 != null) {
                layout2.removeAllViews();
            }
            // The popup may have been closed mid-load, so loading and progress are reset to stop
            // the indicator.
            this.fragment.getViewModel().getLoading().set(false);
            this.fragment.getViewModel().getProgress().set(100);
            WebView webViewPopup = this.fragment.getWebViewPopup();
            if (webViewPopup != null) {
                webViewPopup.destroy();
                return;
            }
            return;
        }
        // Torvenor pages never go back through WebView history; they fall through to the cancel
        // prompt.
        if (!this.fragment.isTorvenorPage()) {
            GatewayLayoutBinding binding3 = this.fragment.getBinding();
            WebView webView = binding3 != null ? binding3.webView : null;
            if (webView != null && webView.canGoBack()) {
                GatewayLayoutBinding binding4 = this.fragment.getBinding();
                WebView webView2 = binding4 != null ? binding4.webView : null;
                if (webView2 != null) {
                    webView2.goBack();
                    return;
                }
                return;
            }
        }
        // Reached on a Torvenor page, or when no popup and no back history exist.
        this.fragment.showCancel();
    }
}
