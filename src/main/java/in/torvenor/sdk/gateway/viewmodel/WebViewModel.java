package in.torvenor.sdk.gateway.viewmodel;

import android.webkit.GeolocationPermissions;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import in.torvenor.sdk.gateway.enums.ModuleType;
import in.torvenor.sdk.gateway.ui.WebViewListener;

/**
 * State of the gateway page: loading and progress (0 to 100) are observed by the screen, the rest
 * is what the page asked for.
 */
public final class WebViewModel extends ViewModel {
    private final ObservableBoolean loading = new ObservableBoolean(false);
    private final ObservableInt progress = new ObservableInt();
    private WebViewListener webViewCallback;
    private String geoLocationOrigin;
    private GeolocationPermissions.Callback geoLocationPermissionCallback;
    private String cameraObject;
    private ModuleType featureType;
    private boolean okycFlow;

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableInt getProgress() {
        return progress;
    }

    public WebViewListener getWebViewCallback() {
        return webViewCallback;
    }

    public void setWebViewCallback(WebViewListener webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    public void setGeoLocationOrigin(String geoLocationOrigin) {
        this.geoLocationOrigin = geoLocationOrigin;
    }

    public void setGeoLocationPermissionCallback(GeolocationPermissions.Callback geoLocationPermissionCallback) {
        this.geoLocationPermissionCallback = geoLocationPermissionCallback;
    }

    public void setCameraObject(String cameraObject) {
        this.cameraObject = cameraObject;
    }

    public void setFeatureType(ModuleType featureType) {
        this.featureType = featureType;
    }

    public void setOkycFlow(boolean okycFlow) {
        this.okycFlow = okycFlow;
    }
}
