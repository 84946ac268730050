// Stands in for androidx.core's TraceCompat tag under its R8 name (androidx.core.os): the
// application trace tag.
package androidx.core.os;

public final class h {
    public static final int a = 1 << 12;
}
