package in.torvenor.sdk.gateway.ui;

import android.view.View;

import in.torvenor.sdk.gateway.databinding.GatewayLayoutBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Offline: the page stays as it is and the offline notice shows above it.
 */
public final class NetworkLostAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebviewFragment fragment;

    public NetworkLostAction(WebviewFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        GatewayLayoutBinding binding = fragment.getBinding();
        if (binding != null) {
            binding.textView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
