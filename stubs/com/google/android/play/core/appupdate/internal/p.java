// Stands in for Play Core's service connection manager under its R8 name (com.google.android.play.core.appupdate.internal):
// its handler thread and the tasks waiting on the bound service.
package com.google.android.play.core.appupdate.internal;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;

public class p {
    public final Set e = new HashSet();
    public final Object f = new Object();
    public Handler g;

    public synchronized Handler a() {
        if (g == null) {
            HandlerThread thread = new HandlerThread("AppUpdateService", 10);
            thread.start();
            g = new Handler(thread.getLooper());
        }
        return g;
    }
}
