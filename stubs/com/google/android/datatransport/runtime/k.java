// Stands in for the transport runtime's EncodedPayload under its R8 name
// (com.google.android.datatransport.runtime): a the encoding, b the bytes.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;

public final class k {
    public final Encoding a;
    public final byte[] b;

    public k(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.a = encoding;
        this.b = bytes;
    }
}
