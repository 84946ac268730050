// Stands in for androidx.core's TypefaceCompat holder under its R8 name (androidx.core.graphics):
// a is the typeface implementation the app's helpers use, when one is set.
package androidx.core.graphics;

public final class h {
    public static com.norvalia.RequestHelpers a;
}
