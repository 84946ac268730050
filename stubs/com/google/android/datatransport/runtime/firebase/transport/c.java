// Stands in for the transport runtime's LogEventDropped reasons under their R8 name
// (com.google.android.datatransport.runtime.firebase.transport).
package com.google.android.datatransport.runtime.firebase.transport;

public enum c {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int a;

    c(int number) {
        this.a = number;
    }
}
