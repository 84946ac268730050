package in.torvenor.sdk.gateway.ui;

import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.torvenor.sdk.gateway.databinding.GatewayLayoutBinding;

/**
 * Timer to determine the timeout of web page load
 */
public final class LoadTimeoutTimer extends CountDownTimer {
    public final WebviewFragment fragment;

    public LoadTimeoutTimer(WebviewFragment fragment) {
        // The timer runs 40 s in total and ticks every 10 s. Ticks do nothing, so only onFinish
        // matters, 40 s after start unless cancelled.
        super(40000L, 10000L);
        this.fragment = fragment;
    }

    /**
     * No action on ticks
     */
    @Override
    public final void onTick(long millisUntilFinished) {

    }

    /**
     * Re-enables pull to refresh, stops loading and shows a timeout error once finished
     */
    @Override
    public final void onFinish() {
        // The binding is read again each time because it can be null once the view is gone.
        GatewayLayoutBinding refreshBinding = this.fragment.getBinding();
        SwipeRefreshLayout layout = refreshBinding == null ? null : refreshBinding.refreshLayout;
        // Pull to refresh is enabled again so the user can retry.
        if (layout != null)
            layout.setEnabled(true);

        GatewayLayoutBinding binding = this.fragment.getBinding();
        WebView webView = binding != null ? binding.webView : null;
        if (webView != null)
            webView.stopLoading();

        this.fragment.showWebViewError(WebViewClient.ERROR_TIMEOUT, "net::ERR_CONNECTION_TIMED_OUT");
    }
}
