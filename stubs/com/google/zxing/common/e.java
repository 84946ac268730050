// Stands in for zxing's DecoderResult under its R8 name (com.google.zxing.common): the result is
// zxing's own DecoderResult; e is the number of errors corrected.
package com.google.zxing.common;

import java.util.List;

public final class e {
    public final DecoderResult a;
    public int e;

    public e(byte[] rawBytes, String text, List byteSegments, String ecLevel, int saSequence, int saParity, int symbologyModifier) {
        this.a = new DecoderResult(rawBytes, text, byteSegments, ecLevel, saSequence, saParity, symbologyModifier);
    }

    /** zxing's result with the corrected error count filled in. */
    public DecoderResult b() {
        a.setErrorsCorrected(e);
        return a;
    }
}
