// Stands in for zxing's data-matrix Version under its R8 name (com.google.zxing.datamatrix.decoder):
// the symbol size is looked up in zxing's own table; a is the version number, g the total
// codewords, f the error-correction blocks.
package com.google.zxing.datamatrix.decoder;

import com.google.zxing.FormatException;

public final class e {
    public final Version h;
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final androidx.core.provider.j f;
    public final int g;

    public e(Version version) {
        this.h = version;
        this.a = version.getVersionNumber();
        this.b = version.getSymbolSizeRows();
        this.c = version.getSymbolSizeColumns();
        this.d = version.getDataRegionSizeRows();
        this.e = version.getDataRegionSizeColumns();
        this.g = version.getTotalCodewords();
        Version.ECBlocks ecBlocks = version.getECBlocks();
        Version.ECB[] blocks = ecBlocks.getECBlocks();
        com.android.volley.e[] kept = new com.android.volley.e[blocks.length];
        for (int i = 0; i < blocks.length; i++) {
            kept[i] = new com.android.volley.e(blocks[i].getCount(), blocks[i].getDataCodewords());
        }
        this.f = androidx.core.provider.j.a(ecBlocks.getECCodewords(), kept);
    }

    /** The version of a symbol with the given numbers of rows and columns. */
    public static e a(int numRows, int numColumns) throws FormatException {
        return new e(Version.getVersionForDimensions(numRows, numColumns));
    }

    /** The data region of a symbol: the alignment patterns between data regions taken out. */
    public com.google.zxing.common.b b(com.google.zxing.common.b bits) {
        int regionsRow = b / d;
        int regionsColumn = c / e;
        com.google.zxing.common.b region = new com.google.zxing.common.b(regionsColumn * e, regionsRow * d);
        for (int r = 0; r < regionsRow; ++r) {
            int rowOffset = r * d;
            for (int col = 0; col < regionsColumn; ++col) {
                int columnOffset = col * e;
                for (int i = 0; i < d; ++i) {
                    int readRow = r * (d + 2) + 1 + i;
                    int writeRow = rowOffset + i;
                    for (int j = 0; j < e; ++j) {
                        int readColumn = col * (e + 2) + 1 + j;
                        if (bits.b(readColumn, readRow)) {
                            region.c(columnOffset + j, writeRow);
                        }
                    }
                }
            }
        }
        return region;
    }
}
