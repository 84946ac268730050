// Stands in for Play Core's Play Store install info under its R8 name (com.google.android.play.core.appupdate):
// the context whose package is asked about.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class j {
    public final Context a;

    public j(Context context) {
        this.a = context;
    }
}
