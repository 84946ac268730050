// Stands in for androidx.core's FontsContractCompat TypefaceResult under its R8 name (androidx.core.provider):
// a the typeface, b 0 when it was found or the reason it was not.
package androidx.core.provider;

import android.graphics.Typeface;

public final class h {
    public final Typeface a;
    public final int b;

    public h(Typeface typeface, int result) {
        this.a = typeface;
        this.b = result;
    }
}
