/*
 * Relays platform connectivity changes to the fragment on the main thread. When a network becomes
 * available or is lost, the callback launches a coroutine in the fragment's lifecycle scope that
 * runs a NetworkAvailableAction or a NetworkLostAction built around the fragment. Using the
 * lifecycle scope means these coroutines are cancelled once the fragment's lifecycle is destroyed.
 */
package in.torvenor.sdk.gateway.ui;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.LifecycleKt;


/**
 * Callback for network changes
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final WebviewFragment fragment;

    public NetworkStateCallback(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Invoked once network is available
     *
     * @param network Network
     */
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // Dispatchers.Main runs the action on the UI thread, whatever thread delivered this
        // callback, so the action can touch the fragment's views.
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(this.fragment.getLifecycle()), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkAvailableAction(this.fragment, null));
    }

    /**
     * Invoked once network is offline
     *
     * @param network Network
     */
    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(this.fragment.getLifecycle()), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkLostAction(this.fragment, null));
    }
}
