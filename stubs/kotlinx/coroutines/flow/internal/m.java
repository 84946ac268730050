// Stands in for kotlinx-coroutines' SafeCollector under its R8 name (kotlinx.coroutines.flow.internal):
// a the collector it guards, c the context it was created in.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

public final class m {
    public final kotlinx.coroutines.flow.e a;
    public final CoroutineContext c;

    public m(kotlinx.coroutines.flow.e collector, CoroutineContext collectContext) {
        this.a = collector;
        this.c = collectContext;
    }
}
