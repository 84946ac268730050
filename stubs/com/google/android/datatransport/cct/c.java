// Stands in for the CCT upload backend under its R8 name (com.google.android.datatransport.cct):
// a_4 holds the JSON encoder settings, g the read timeout in ms.
package com.google.android.datatransport.cct;

public final class c {
    public final com.airbnb.lottie.network.c a_4;
    public final int g;

    public c(com.airbnb.lottie.network.c encoder, int readTimeoutMs) {
        this.a_4 = encoder;
        this.g = readTimeoutMs;
    }
}
