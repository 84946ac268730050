// Stands in for the transport runtime's ClientMetrics under its R8 name
// (com.google.android.datatransport.runtime.firebase.transport): the dropped-event counts per log
// source; e is how many reasons a count can have.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class a {
    public static final int e = LogEventDropped.Reason.values().length;
    public final List a;
    public final String b;

    public a(List logSourceMetrics, String appNamespace) {
        this.a = logSourceMetrics;
        this.b = appNamespace;
    }
}
