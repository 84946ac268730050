// Stands in for the transport runtime's DefaultScheduler under its R8 name
// (com.google.android.datatransport.runtime.scheduling): the parts it schedules uploads with.
package com.google.android.datatransport.runtime.scheduling;

import java.util.concurrent.Executor;

public class a {
    public final Executor a;
    public final com.google.android.datatransport.runtime.backends.g b;
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.d c;
    public final com.google.android.datatransport.runtime.scheduling.persistence.d d;
    public final com.google.android.datatransport.runtime.synchronization.c e;

    public a(Executor executor, com.google.android.datatransport.runtime.backends.g backendRegistry,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.d workScheduler,
            com.google.android.datatransport.runtime.scheduling.persistence.d eventStore,
            com.google.android.datatransport.runtime.synchronization.c guard) {
        this.a = executor;
        this.b = backendRegistry;
        this.c = workScheduler;
        this.d = eventStore;
        this.e = guard;
    }
}
