// Stands in for Firebase Messaging's Metadata under its R8 name (androidx.core.view): the app's
// and Play services' versions, read from the package manager on first use; c the Play services
// version code, e the app's version code, f its version name.
package androidx.core.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class h {
    public final Context a;
    public int c;
    public String e;
    public Object f;

    public h(Context context) {
        this.a = context;
    }

    /** The app's version code. */
    public synchronized String g() {
        if (e == null) {
            k();
        }
        return e;
    }

    /** The package info of a package, or null when it is not installed. */
    public PackageInfo i(String packageName) {
        try {
            return a.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Reads the app's version code and name. */
    public synchronized void k() {
        PackageInfo info = i(a.getPackageName());
        if (info != null) {
            e = Integer.toString(info.versionCode);
            f = info.versionName;
        }
    }
}
