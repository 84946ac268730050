// Stands in for okio's range check under its R8 name (okio): offset and byteCount must lie within
// size.
package okio;

public final class b {
    public static void d(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
