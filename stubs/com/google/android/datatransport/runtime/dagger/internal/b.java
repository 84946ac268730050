// Stands in for the transport runtime's dagger Provider under its R8 name
// (com.google.android.datatransport.runtime.dagger.internal).
package com.google.android.datatransport.runtime.dagger.internal;

public interface b extends javax.inject.Provider {
}
