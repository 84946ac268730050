/*
 * Forwards WebView page events (new and closed windows, geolocation and media permission prompts,
 * file choosers) to the listener held by the shared WebViewModel, and records progress and
 * geolocation state on that model. Each handler fetches the listener again, so when it is null the
 * handler falls back to the default WebChromeClient behaviour or simply does nothing.
 */
package in.torvenor.sdk.gateway.viewmodel;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import in.torvenor.sdk.gateway.ui.WebViewListener;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebViewModel viewModel;

    public WebViewChromeClient(WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // handles window creation. This is triggered by the window.open() method.
    @Override
    public boolean onCreateWindow(
        WebView view,
        boolean isDialog,
        boolean isUserGesture,
        Message resultMsg
    ) {
        // The target URL, if any, is taken from the hit test result of the view
        Uri targetUri = null;
        // Set only after the listener has received the request; it stays false if the hit test or
        // parse throws, since the catch swallows every exception.
        boolean handled = false;
        try {
            WebView.HitTestResult newUrl = view.getHitTestResult();

            // A null or empty extra leaves targetUri null, and that null is still passed on to the
            // listener.
            if (!TextUtils.isEmpty(newUrl.getExtra())) {
                targetUri = Uri.parse(newUrl.getExtra());
            }

            WebViewListener webViewCallback = viewModel.getWebViewCallback();

            if (webViewCallback != null) {
                webViewCallback.onCreateWindow(targetUri, resultMsg);
                handled = true;
            }
        } catch (Exception e) {
            // ignore
        }

        // Returning true tells WebView the new window is handled; with no listener or a null
        // message, the default implementation decides instead.
        return (handled && resultMsg != null) || super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    // Notifies the callback when a child window opened by window.open is closed
    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);

        WebViewListener webViewCallback = viewModel.getWebViewCallback();

        if (webViewCallback != null) {
            webViewCallback.onCloseWindow();
        }

        if (window != null) {
            // Destroyed only after the listener has been told, releasing the closed child WebView.
            window.destroy();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Written to the model's progress holder whether or not a listener is set.
        viewModel.getProgress().set(newProgress);
    }

    // for geo-location permission to access the get current location
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Origin and callback are stored on the model before the listener is told, so both stay
        // reachable after this call returns.
        viewModel.setGeoLocationOrigin(origin);
        viewModel.setGeoLocationPermissionCallback(callback);

        final WebViewListener webViewCallback = viewModel.getWebViewCallback();

        if (webViewCallback != null) {
            webViewCallback.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    // handle media-capture events.
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        final WebViewListener webViewCallback = viewModel.getWebViewCallback();

        if (webViewCallback != null) {
            // Without a listener the request is neither granted nor denied here.
            webViewCallback.onRequestPermission(request);
        }
    }

    @Override
    public boolean onShowFileChooser(
        WebView view,
        ValueCallback<Uri[]> filePathCallback,
        FileChooserParams params
    ) {
        WebViewListener webViewCallback = viewModel.getWebViewCallback();

        if (webViewCallback != null) {
            webViewCallback.onShowFileChooser(filePathCallback, params);
        }
        // False is returned without a listener, so WebView handles filePathCallback itself.
        return webViewCallback != null;
    }
}
