// Stands in for the transport runtime's SynchronizationGuard under its R8 name
// (com.google.android.datatransport.runtime.synchronization).
package com.google.android.datatransport.runtime.synchronization;

public interface c {
    Object t(b criticalSection);
}
