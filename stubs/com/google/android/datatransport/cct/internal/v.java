// Stands in for the CCT backend's LogResponse under its R8 name (com.google.android.datatransport.cct.internal):
// a is how long to wait before the next upload; reading hands on to the real backend's parser.
package com.google.android.datatransport.cct.internal;

import java.io.BufferedReader;
import java.io.IOException;

public final class v {
    public final long a;

    public v(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static v a(BufferedReader reader) throws IOException {
        return new v(LogResponse.fromJson(reader).getNextRequestWaitMillis());
    }
}
