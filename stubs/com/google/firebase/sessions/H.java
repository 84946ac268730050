// Stands in for the collector of Firebase Sessions' mapped data flow under its R8 name
// (com.google.firebase.sessions): each value is mapped through b and emitted to the collector a.
package com.google.firebase.sessions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class H implements FlowCollector<Object> {
    public final FlowCollector a;
    public final K b;
    public final int c;

    public H(FlowCollector collector, K transform, int kind) {
        this.a = collector;
        this.b = transform;
        this.c = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return a.emit(b.a(value), continuation);
    }
}
