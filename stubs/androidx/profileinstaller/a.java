// Stands in for androidx.profileinstaller's result relay under its R8 name (androidx.profileinstaller):
// b hears the results.
package androidx.profileinstaller;

public final class a {
    public final d b;

    public a(d callback) {
        this.b = callback;
    }
}
