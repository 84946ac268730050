package in.torvenor.sdk.gateway.interfaces;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Closes the gateway screen once a page event has set its result. The page calls the bridge on its
 * own thread, so this runs in the screen's lifecycle scope on the main thread.
 */
public final class GatewayCloseAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppInfoResolver resolver;

    public GatewayCloseAction(AppInfoResolver resolver, Continuation<?> completion) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        resolver.activity.finish();
        return Unit.INSTANCE;
    }
}
