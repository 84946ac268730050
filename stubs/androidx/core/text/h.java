// Stands in for androidx.core's TextDirectionHeuristicsCompat constants under their R8 name
// (androidx.core.text): a decides by the first strong character, left to right by default.
package androidx.core.text;

public final class h {
    public static final g a = new g((f) null, false);
}
