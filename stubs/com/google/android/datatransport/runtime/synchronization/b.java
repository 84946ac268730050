// Stands in for the transport runtime's CriticalSection under its R8 name
// (com.google.android.datatransport.runtime.synchronization): work run while the store is locked.
package com.google.android.datatransport.runtime.synchronization;

public interface b {
    Object c();
}
