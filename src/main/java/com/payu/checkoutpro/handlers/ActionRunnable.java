/*
 * Dispatches one deferred action chosen by an integer code, so a single Runnable type can be
 * posted to handlers for many unrelated callbacks. The constructor fixes a code, a target and a
 * payload; run() casts both objects to the types that code expects and calls the matching static
 * helper or listener method. Codes 0 to 14 forward to static helpers on other classes, 15 to 17
 * fan an event out to every listener of a player view, and any other code runs the payload as
 * JavaScript in the target's web view.
 */
package com.payu.checkoutpro.handlers;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentModel;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.checkoutpro.models.PaymentFlowModel;
import com.payu.custombrowser.util.BrowserAsyncTask;
import com.payu.india.Tasks.base.PayUAsyncTask;
import com.payu.nfc.model.CardDetails;
import com.payu.nfc.view.NFCActivity;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler$networkCall$2;
import com.payu.ui.view.activities.CheckoutActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.h;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); for example NavigationHandler posts code 0 with its Function0
     * as target and itself as payload.
     */
    public final int action;
    /**
     * Target and payload are untyped here; their real types depend on the action code and are
     * checked only by the casts in run(), so a wrong pairing shows up as a ClassCastException when
     * the runnable executes.
     */
    public final Object target;
    public final Object payload;

    public ActionRunnable(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Runs on the navigation handler thread; fetchAndPost invokes the function there
                // and then posts the fragment to the main thread.
                NavigationHandler.fetchAndPost((Function0<Fragment>) target, (NavigationHandler) payload);
                break;
            case 1:
                PayUbizApiLayer.runCallback((PayUbizApiLayer) target, (Function1) payload);
                break;
            case 2:
                PayUbizApiLayer.ImageFetchCallback.deliverImage((OnFetchImageListener) target, (ImageDetails) payload);
                break;
            case 3:
                PaymentFlowModel.Callbacks.deliverPaymentModel((PaymentFlowModel) target, (PaymentModel) payload);
                break;
            case 4:
                PaymentFlowModel.Callbacks.deliverError((PaymentFlowModel) target, (ErrorResponse) payload);
                break;
            case 5:
                PaymentFlowModel.Callbacks.deliverResult((PaymentFlowModel) target, (Fragment) payload);
                break;
            case 6:
                com.payu.checkoutpro.utils.ContextUtils.invokeWithContext((Context) target, (Function1) payload);
                break;
            case 7:
                // Codes 7, 8, 9 and 13 pass the payload untyped to the finish method of the
                // matching task class.
                BrowserAsyncTask.finish((BrowserAsyncTask) target, payload);
                break;
            case 8:
                PayUAsyncTask.finish((PayUAsyncTask) target, payload);
                break;
            case 9:
                com.payu.nfc.tasks.base.NfcAsyncTask.finish((com.payu.nfc.tasks.base.NfcAsyncTask) target, payload);
                break;
            case 10:
                NFCActivity.onCardDetails((NFCActivity) target, (CardDetails) payload);
                break;
            case 11:
                PayUNetworkHandler$networkCall$2.deliverResponse((PayUAsyncTaskResponse) target, (PayUNetworkData) payload);
                break;
            case 12:
                com.payu.otpassist.viewmodel.OtpAssistViewModel.deliverMessage((com.payu.otpassist.viewmodel.OtpAssistViewModel) target, (String) payload);
                break;
            case 13:
                com.payu.socketverification.core.base.SocketAsyncTask.finish((com.payu.socketverification.core.base.SocketAsyncTask) target, payload);
                break;
            case 14:
                CheckoutActivity.applyBundle((CheckoutActivity) target, (Bundle) payload);
                break;
            case 15: {
                // Cases 15 to 17 share one pattern: take the view held by the target and call one
                // listener method on each of its listeners with the payload. Case 15 delivers a
                // String and case 16 a player state.
                h owner = (h) target;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f playerView = owner.a_4;
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.a listener : playerView.getListeners()) {
                    playerView.getInstance();
                    listener.e((String) payload);
                }
                break;
            }
            case 16: {
                h owner = (h) target;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f playerView = owner.a_4;
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.a listener : playerView.getListeners()) {
                    playerView.getInstance();
                    listener.b((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState) payload);
                }
                break;
            }
            case 17: {
                h owner = (h) target;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f playerView = owner.a_4;
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.a listener : playerView.getListeners()) {
                    // Unlike cases 15 and 16, this listener call also receives the view's
                    // instance.
                    listener.d(playerView.getInstance(), (d) payload);
                }
                break;
            }
            default:
                ((webview.WebViewHost) target).webView.evaluateJavascript((String) payload, null);
                break;
        }
    }
}
