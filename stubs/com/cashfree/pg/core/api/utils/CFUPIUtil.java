// Stands in for the Cashfree payment SDK's CFUPIUtil (com.cashfree.pg.core.api.utils): the UPI
// apps installed on the device that can pay an upi://pay intent.
package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class CFUPIUtil {
    public interface UPIAppsCallback {
        void onUPIApps(ArrayList apps);
    }

    /** Looks the apps up and hands them to the callback. */
    public static void getInstalledUPIApps(Context context, UPIAppsCallback callback) {
        a(context, callback);
    }

    public static void a(Context context, UPIAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        ArrayList apps = new ArrayList();
        for (ResolveInfo info : infos) {
            apps.add(new CFUPIApp(info.activityInfo.packageName, String.valueOf(info.loadLabel(pm)), ""));
        }
        callback.onUPIApps(apps);
    }
}
