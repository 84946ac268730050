/*
 * Lets page JavaScript push a gateway event string to the app as a broadcast with action
 * in.torvenor.sdk.gateway.event and extra updateGatewayEvent, limited to this app's package.
 */
package in.torvenor.sdk.gateway.interfaces;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dradazo.giftCard.ResponseHandler;

import in.torvenor.sdk.gateway.ui.WebviewFragment;

public final class FragmentEventBridge {
    public final ResponseHandler host;

    public FragmentEventBridge(ResponseHandler host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void sendEvent(String gatewayEvent) {
        ResponseHandler handler = this.host;
        Intent intent = new Intent();
        intent.setAction("in.torvenor.sdk.gateway.event");
        intent.putExtra("updateGatewayEvent", gatewayEvent);
        // The host's target must be a WebviewFragment or the cast throws; if that fragment is
        // detached, getActivity is null and no broadcast is sent.
        WebviewFragment target = (WebviewFragment) handler.target;
        Context activity = target.getActivity();
        intent.setPackage(activity == null ? null : activity.getPackageName());
        Context currentActivity = target.getActivity();
        if (currentActivity != null) {
            currentActivity.sendBroadcast(intent);
        }
    }
}
