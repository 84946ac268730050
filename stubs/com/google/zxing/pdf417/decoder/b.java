// Stands in for zxing's PDF417 BoundingBox under its R8 name (com.google.zxing.pdf417.decoder):
// h the top row and i the bottom row of the symbol.
package com.google.zxing.pdf417.decoder;

public final class b {
    public final int h;
    public final int i;

    public b(b boundingBox) {
        this.h = boundingBox.h;
        this.i = boundingBox.i;
    }
}
