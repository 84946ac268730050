// Stands in for the CCT backend's HttpResponse under its R8 name (com.google.android.datatransport.cct):
// a the status code, b where to send the request again, c how long to wait before the next upload.
package com.google.android.datatransport.cct;

import java.net.URL;

public final class b {
    public final int a;
    public final URL b;
    public final long c;

    public b(int code, URL redirectUrl, long nextRequestMillis) {
        this.a = code;
        this.b = redirectUrl;
        this.c = nextRequestMillis;
    }
}
