// Stands in for androidx.core's TextDirectionHeuristicsCompat text-direction algorithm under its R8 name
// (androidx.core.text): tells whether a run of text reads right to left.
package androidx.core.text;

public interface f {
    int a(CharSequence text, int start, int count);
}
