// Stands in for zxing's BitMatrix under its R8 name (com.google.zxing.common): a is the width,
// b the height; bits are kept 32 to an int, row by row.
package com.google.zxing.common;

public final class b {
    public final int a;
    public final int b;
    public final int c;
    public final int[] d;

    public b(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.a = width;
        this.b = height;
        this.c = (width + 31) / 32;
        this.d = new int[c * height];
    }

    /** Whether the bit at x, y is set. */
    public boolean b(int x, int y) {
        return ((d[y * c + x / 32] >>> (x & 31)) & 1) != 0;
    }

    /** Sets the bit at x, y. */
    public void c(int x, int y) {
        d[y * c + x / 32] |= 1 << (x & 31);
    }

    /** This matrix as zxing's own BitMatrix. */
    public BitMatrix e() {
        BitMatrix matrix = new BitMatrix(a, b);
        for (int y = 0; y < b; y++) {
            for (int x = 0; x < a; x++) {
                if (b(x, y)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }
}
