/*
 * Heartbeat controller: a() schedules the payload job (c with 0) and b() the record job (c with 1)
 * on executor e, and both skip the work while the user is still locked after boot. Field a
 * supplies the storage j that those jobs read.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.p;

import java.util.Set;
import java.util.concurrent.Executor;

public final class d implements f, h {
    public final p a;
    public final Set d;
    public final Executor e;
    public final com.google.firebase.inject.Provider c;
    public final Context b;

    public d(final Context context, final String str, Set set, com.google.firebase.inject.Provider provider, Executor executor) {
        p rateLimiter = new p(new com.google.firebase.d(context, str));
        this.a = rateLimiter;
        this.d = set;
        this.e = executor;
        this.c = provider;
        this.b = context;
    }

    public final Task a() {
        // While the user is locked, the task resolves at once with an empty string and storage is
        // never touched.
        if (!this.b.getSystemService(UserManager.class).isUserUnlocked()) {
            return Tasks.forResult("");
        } else {
            return Tasks.call(this.e, new c(this, 0));
        }
    }

    public final void b() {
        // With no registered e consumers nothing is recorded; the tasks built here are discarded
        // in every branch.
        if (this.d.size() <= 0) {
            Tasks.forResult(null);
        } else if (!this.b.getSystemService(UserManager.class).isUserUnlocked()) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.e, new c(this, 1));
        }
    }
}
