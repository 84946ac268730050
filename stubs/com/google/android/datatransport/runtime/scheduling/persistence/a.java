// Stands in for the transport runtime's EventStoreConfig under its R8 name
// (com.google.android.datatransport.runtime.scheduling.persistence): a the largest store size in
// bytes, b how many events one load brings, c the wait for the lock in ms, d how old an event may
// get in ms, e the largest payload kept in one row.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class a {
    public static final a f = new a(10485760L, 200, 10000, 604800000L, 81920);
    public final long a;
    public final int b;
    public final int c;
    public final long d;
    public final int e;

    public a(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge,
             int maxBlobByteSizePerRow) {
        this.a = maxStorageSizeInBytes;
        this.b = loadBatchSize;
        this.c = criticalSectionEnterTimeoutMs;
        this.d = eventCleanUpAge;
        this.e = maxBlobByteSizePerRow;
    }
}
