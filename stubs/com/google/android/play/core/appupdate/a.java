// Stands in for Play Core's AppUpdateInfo under its R8 name (com.google.android.play.core.appupdate):
// a is the update availability, d marks that the update flow was started once.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class a {
    public final int a;
    public final PendingIntent b;
    public final PendingIntent c;
    public boolean d;

    public a(int availability, PendingIntent immediate, PendingIntent flexible) {
        this.a = availability;
        this.b = immediate;
        this.c = flexible;
    }

    /** The intent that starts the flow of the given update type (1 immediate, 0 flexible). */
    public PendingIntent a(AppUpdateOptions options) {
        return options.appUpdateType() == 1 ? b : c;
    }
}
