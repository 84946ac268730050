// Stands in for zxing's Result under its R8 name (com.google.zxing): a the text, b the raw bytes,
// c the result points, d the format, e the metadata.
package com.google.zxing;

import java.util.EnumMap;
import java.util.Map;

public final class n {
    public final String a;
    public final byte[] b;
    public final ResultPoint[] c;
    public final BarcodeFormat d;
    public Map e;

    public n(Result result) {
        this.a = result.getText();
        this.b = result.getRawBytes();
        this.c = result.getResultPoints();
        this.d = result.getBarcodeFormat();
        this.e = result.getResultMetadata() == null ? null : new EnumMap(result.getResultMetadata());
    }

    @Override
    public String toString() {
        return a;
    }
}
