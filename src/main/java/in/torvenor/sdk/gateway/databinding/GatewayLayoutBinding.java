/*
 * Holds the views of one gateway screen layout, plus a KycDocumentHandler, as public final fields,
 * so code that owns the binding reaches each view directly. The constructor is the only place
 * these fields are set.
 */
package in.torvenor.sdk.gateway.databinding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.AsyncLib.KycDocumentHandler;

import in.torvenor.sdk.gateway.ui.custom.TorvenorLinearProgress;

public final class GatewayLayoutBinding {
    public final KycDocumentHandler asyncHelper;

    public final AppCompatTextView textView;

    public final TorvenorLinearProgress progressBar;

    public final LinearLayoutCompat container;

    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;
    public final RelativeLayout layout;

    public GatewayLayoutBinding(
            KycDocumentHandler asyncHelper,
            AppCompatTextView buttonsContainer,
            TorvenorLinearProgress progressBar,
            LinearLayoutCompat container,
            SwipeRefreshLayout refreshLayout,
            WebView webView,
            RelativeLayout layout) {
        this.asyncHelper = asyncHelper;
        // The constructor argument named buttonsContainer is what ends up in the textView field,
        // so callers must pass the text view in that second position.
        this.textView = buttonsContainer;
        this.progressBar = progressBar;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
        this.layout = layout;
    }
}
