// Stands in for the zxing classes R8 merged under this name (com.google.zxing.common): BitSource
// (a the bytes, b the byte offset, c the bit offset; reading hands on to zxing's own BitSource)
// and the camera frame of zxing-android-embedded (a the data, b the width, c the height).
package com.google.zxing.common;

public final class c {
    public final byte[] a;
    public int b;
    public int c;
    private final BitSource d;

    public c(byte[] bytes) {
        this.a = bytes;
        this.d = new BitSource(bytes);
    }

    public c(byte[] data, int width, int height) {
        this.a = data;
        this.b = width;
        this.c = height;
        this.d = null;
    }

    /** How many bits are left to read. */
    public int a() {
        return d.available();
    }

    /** Reads numBits bits as an int. */
    public int b(int numBits) {
        int value = d.readBits(numBits);
        b = d.getByteOffset();
        c = d.getBitOffset();
        return value;
    }
}
