// Stands in for Play Core's app update service under its R8 name (com.google.android.play.core.appupdate):
// there is no Play Store update service to bind to, so it holds no connection and every request
// made through it fails with install error -9 (API not available).
package com.google.android.play.core.appupdate;

import android.content.Context;

public class i {
    public static final com.google.firebase.platforminfo.c e = new com.google.firebase.platforminfo.c("AppUpdateService");

    public final com.google.android.play.core.appupdate.internal.p a_4;
    public final String b;

    public i(Context context, j storeInfo) {
        this.b = context.getPackageName();
        this.a_4 = null;
    }
}
