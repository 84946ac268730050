// Stands in for the transport runtime's PersistedEvent under its R8 name
// (com.google.android.datatransport.runtime.scheduling.persistence): a the row id, b the context,
// c the event.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class b {
    public final long a;
    public final com.google.android.datatransport.runtime.i b;
    public final com.google.android.datatransport.runtime.h c;

    public b(long id, com.google.android.datatransport.runtime.i transportContext, com.google.android.datatransport.runtime.h event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
