// Stands in for the transport runtime's Uploader under its R8 name
// (com.google.android.datatransport.runtime.scheduling.jobscheduling): what an upload works with;
// c_3 the event store, d the scheduler, i the health-metrics store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import java.util.concurrent.Executor;

public final class k {
    public final Context a;
    public final com.google.android.datatransport.runtime.backends.g b;
    public final com.google.android.datatransport.runtime.scheduling.persistence.d c_3;
    public final d d;
    public final Executor e;
    public final com.google.android.datatransport.runtime.synchronization.c f;
    public final Object g;
    public final Object h;
    public final com.google.android.datatransport.runtime.scheduling.persistence.c i;

    public k(Context context, com.google.android.datatransport.runtime.backends.g backendRegistry,
             com.google.android.datatransport.runtime.scheduling.persistence.d eventStore, d workScheduler, Executor executor,
             com.google.android.datatransport.runtime.synchronization.c guard, com.google.mlkit.common.internal.model.a clock,
             com.google.firebase.heartbeatinfo.e uptimeClock, com.google.android.datatransport.runtime.scheduling.persistence.c clientHealthMetricsStore) {
        this.a = context;
        this.b = backendRegistry;
        this.c_3 = eventStore;
        this.d = workScheduler;
        this.e = executor;
        this.f = guard;
        this.g = clock;
        this.h = uptimeClock;
        this.i = clientHealthMetricsStore;
    }
}
