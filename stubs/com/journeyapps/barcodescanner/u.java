// Stands in for zxing-android-embedded's SourceData under its R8 name (com.journeyapps.barcodescanner):
// a the raw frame, b the image format, c the rotation in degrees.
package com.journeyapps.barcodescanner;

public final class u {
    public final com.google.zxing.common.c a;
    public final int b;
    public final int c;

    public u(byte[] data, int width, int height, int imageFormat, int rotation) {
        this.a = new com.google.zxing.common.c(data, width, height);
        this.b = imageFormat;
        this.c = rotation;
    }
}
