// Stands in for the transport runtime's EventStore under its R8 name
// (com.google.android.datatransport.runtime.scheduling.persistence).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface d {
}
