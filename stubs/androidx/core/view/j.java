// Stands in for androidx.core's ContentInfoCompat under its R8 name (androidx.core.view): a is
// the platform content it wraps.
package androidx.core.view;

public final class j {
    public final Object a;

    public j(Object compat) {
        this.a = compat;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
