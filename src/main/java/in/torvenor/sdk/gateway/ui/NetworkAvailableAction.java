package in.torvenor.sdk.gateway.ui;

import android.view.View;

import in.torvenor.sdk.gateway.databinding.GatewayLayoutBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Back online: the offline notice goes, and a page that failed to load is loaded again.
 */
public final class NetworkAvailableAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebviewFragment fragment;

    public NetworkAvailableAction(WebviewFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        GatewayLayoutBinding binding = fragment.getBinding();
        if (binding != null) {
            binding.textView.setVisibility(View.GONE);
            if (((View) binding.asyncHelper.senaryValue).getVisibility() == View.VISIBLE) {
                fragment.retry();
            }
        }
        return Unit.INSTANCE;
    }
}
