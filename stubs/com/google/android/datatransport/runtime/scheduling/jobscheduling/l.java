// Stands in for the transport runtime's WorkInitializer under its R8 name
// (com.google.android.datatransport.runtime.scheduling.jobscheduling): a the executor, b the event
// store, c the scheduler, d the store's lock.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.concurrent.Executor;

public final class l {
    public final Executor a;
    public final com.google.android.datatransport.runtime.scheduling.persistence.d b;
    public final d c;
    public final com.google.android.datatransport.runtime.synchronization.c d;

    public l(Executor executor, com.google.android.datatransport.runtime.scheduling.persistence.d store, d workScheduler,
             com.google.android.datatransport.runtime.synchronization.c guard) {
        this.a = executor;
        this.b = store;
        this.c = workScheduler;
        this.d = guard;
    }
}
