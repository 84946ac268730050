// Stands in for Fabric's prioritised async task base (io.fabric.sdk.android.services.concurrency): its state and result hooks.
package io.fabric.sdk.android.services.concurrency;

public abstract class f {

    public volatile e c = e.PENDING;

    /** Called when the task was cancelled. */
    public abstract void a(Object result);

    /** Called with the task's result. */
    public abstract void b(Object result);
}
