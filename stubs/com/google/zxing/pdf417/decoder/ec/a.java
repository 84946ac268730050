// Stands in for zxing's PDF417 ModulusGF under its R8 name (com.google.zxing.pdf417.decoder.ec):
// arithmetic modulo 929 with generator 3; a adds, c multiplies, and field c is the zero polynomial.
package com.google.zxing.pdf417.decoder.ec;

import com.google.android.datatransport.runtime.backends.f;

public final class a {
    private final int[] exp = new int[929];
    private final int[] log = new int[929];
    public final f c;

    public a() {
        int x = 1;
        for (int i = 0; i < 929; i++) {
            exp[i] = x;
            x = (x * 3) % 929;
        }
        for (int i = 0; i < 928; i++) {
            log[exp[i]] = i;
        }
        c = new f(this, new int[]{0});
    }

    public int a(int x, int y) {
        return (x + y) % 929;
    }

    public int c(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return exp[(log[x] + log[y]) % 928];
    }
}
