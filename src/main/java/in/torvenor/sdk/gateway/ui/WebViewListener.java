package in.torvenor.sdk.gateway.ui;

import android.net.Uri;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The screen that answers the gateway page's window, permission and file requests (see
 * WebViewChromeClient).
 */
public interface WebViewListener {
    void onCreateWindow(Uri targetUri, Message resultMsg);

    void onCloseWindow();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    void onRequestPermission(PermissionRequest request);

    void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params);
}
