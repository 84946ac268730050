// Stands in for the transport runtime's ClientHealthMetricsStore under its R8 name
// (com.google.android.datatransport.runtime.scheduling.persistence).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface c {
    void m(long count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource);
}
