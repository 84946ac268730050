// Stands in for a DataStore flow collector under its R8 name (androidx.datastore.core): hands each
// value on to the collector it wraps.
package androidx.datastore.core;

public final class t implements kotlinx.coroutines.flow.FlowCollector {
    public final kotlinx.coroutines.flow.FlowCollector a;
    public final int b;

    public t(kotlinx.coroutines.flow.FlowCollector collector, int kind) {
        this.a = collector;
        this.b = kind;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return a.emit(value, continuation);
    }
}
