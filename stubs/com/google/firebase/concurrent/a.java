// Stands in for Firebase's CustomThreadFactory under its R8 name (com.google.firebase.concurrent):
// threads named after a prefix, run at priority c under thread policy d.
package com.google.firebase.concurrent;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class a implements ThreadFactory {
    public final AtomicLong a = new AtomicLong();
    public final String b;
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
        this.b = namePrefix;
        this.c = priority;
        this.d = policy;
    }

    @Override
    public Thread newThread(final Runnable r) {
        Thread thread = Executors.defaultThreadFactory().newThread(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(c);
                if (d != null) {
                    StrictMode.setThreadPolicy(d);
                }
                r.run();
            }
        });
        thread.setName(String.format(java.util.Locale.ROOT, "%s Thread #%d", b, a.getAndIncrement()));
        return thread;
    }
}
