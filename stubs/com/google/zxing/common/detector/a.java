// Stands in for zxing's WhiteRectangleDetector under its R8 name (com.google.zxing.common.detector):
// the search starts in a 10-pixel square around the image centre, which must lie inside the image.
package com.google.zxing.common.detector;

import com.google.zxing.NotFoundException;

public final class a {
    public final com.google.zxing.common.b a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public a(com.google.zxing.common.b image) throws NotFoundException {
        this.a = image;
        int x = image.a / 2;
        int y = image.b / 2;
        this.b = x - 5;
        this.c = x + 5;
        this.d = y - 5;
        this.e = y + 5;
        if (d < 0 || b < 0 || e >= image.b || c >= image.a) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
