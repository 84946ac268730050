// Stands in for androidx.activity's PackageManager flag helpers under their R8 name (androidx.activity):
// the lookups ask for no extra information.
package androidx.activity;

public final class u {
    /** Flags for queryIntentActivities. */
    public static int e() {
        return 0;
    }

    /** Flags for getApplicationInfo. */
    public static int c() {
        return 0;
    }

    /** Flags for getPackageInfo. */
    public static int d() {
        return 0;
    }
}
