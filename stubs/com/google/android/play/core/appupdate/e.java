// Stands in for Play Core's queued update-service calls under their R8 name (com.google.android.play.core.appupdate):
// kind 2 binds and then runs the call it carries; a call itself gets no answer from a store service,
// so its task fails with install error -9.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

public class e implements Runnable {
    public final int a;
    public final Object b;
    public final TaskCompletionSource c;
    public final Object d;

    public e(i service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this(service, source, result, packageName, 0);
    }

    public e(Object owner, TaskCompletionSource source, TaskCompletionSource result, Object call, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = source;
        this.d = call;
    }

    @Override
    public void run() {
        if (a == 2) {
            ((Runnable) d).run();
            return;
        }
        c.trySetException(new InstallException(-9));
    }
}
