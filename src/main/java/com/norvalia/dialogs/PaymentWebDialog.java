/*
 * Shows a full-screen dialog that cannot be cancelled and renders payment markup in a WebView with
 * JavaScript enabled. Page script reaches the app through a WebEventInterface registered as
 * "Android", which wraps a CaseDispatchFunction bound to this dialog. Navigation goes through a
 * ConfigurableWebViewClient that is also bound to the dialog. The callback is stored in a public
 * field but is not read in this file.
 */
package com.norvalia.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norvalia.ClickHandler;
import com.norvalia.ConfigurableWebViewClient;
import com.norvalia.InterfaceLib.WebEventInterface;
import com.norvalia.LayoutIds;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.ViewIds;

import kotlin.jvm.functions.Function2;

public final class PaymentWebDialog extends Dialog {

    public final String html;
    public final boolean loadAsHtml;
    public final Function2 callback;

    public PaymentWebDialog(
            LocationPermissionActivity activity,
            String html,
            Function2 callback
    ) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.html = html;
        // The only constructor sets this to true, so onCreate always takes the loadDataWithBaseURL
        // branch and treats html as markup.
        this.loadAsHtml = true;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.dialog_payment_web);
        // Back presses and outside taps do not dismiss the dialog, and the close icon is hidden
        // just below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        WebView webView = findViewById(ViewIds.webView);
        ImageView ivClose = findViewById(ViewIds.iv_close);
        ivClose.setVisibility(View.GONE);
        ivClose.setOnClickListener(new ClickHandler(this, 1));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Page script calls methods on the object named "Android". Those calls reach
        // CaseDispatchFunction case 0 with this dialog as its target.
        webView.addJavascriptInterface(
                new WebEventInterface(new CaseDispatchFunction(this, 0)),
                "Android"
        );

        webView.setWebViewClient(new ConfigurableWebViewClient(this, 1));

        // html holds the page markup when loadAsHtml is set, otherwise a URL
        if(loadAsHtml){
            // A null base URL loads the markup with no origin to resolve relative links against.
            webView.loadDataWithBaseURL(null,html,"text/html","UTF-8",null);
        }else{
            webView.loadUrl(html);
        }
    }
}
