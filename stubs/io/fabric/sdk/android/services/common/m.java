// Stands in for Fabric's data-collection switch (io.fabric.sdk.android.services.common): reads the app's manifest flag.
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class m {

    private final boolean enabled;

    m(boolean enabled) {
        this.enabled = enabled;
    }

    /** Collection is on unless the manifest sets firebase_crashlytics_collection_enabled to false. */
    public static m a(Context context) {
        boolean enabled = true;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                enabled = info.metaData.getBoolean("firebase_crashlytics_collection_enabled", true);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new m(enabled);
    }

    public boolean b() {
        return enabled;
    }
}
