// Stands in for Play Core's AppUpdateManager under its R8 name (com.google.android.play.core.appupdate):
// the update service it asks and the install-state listeners it keeps.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.dradazo.utils.AppUpdateHandler;

import java.util.HashSet;
import java.util.Set;

public class d {
    public final i a;
    public final Set b = new HashSet();
    public final Context c;

    public d(i service, Context context) {
        this.a = service;
        this.c = context;
    }

    /** Registers an install-state listener. */
    public synchronized void b(AppUpdateHandler listener) {
        b.add(listener);
    }

    /** Unregisters an install-state listener. */
    public synchronized void a(AppUpdateHandler listener) {
        b.remove(listener);
    }
}
