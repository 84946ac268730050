// Stands in for zxing's data-matrix DataBlock under its R8 name (com.google.zxing.datamatrix.decoder):
// a the number of data codewords, b the codewords (data then error correction).
package com.google.zxing.datamatrix.decoder;

public final class a {
    public final int a;
    public final byte[] b;

    public a(int numDataCodewords, byte[] codewords) {
        this.a = numDataCodewords;
        this.b = codewords;
    }
}
