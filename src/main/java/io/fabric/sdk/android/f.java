/*
 * Wraps the object passed as kit in a high-priority task whose dependency list, finished flag and
 * error are all delegated to one p instance. Dependencies can be added through c only while the
 * inherited field c equals PENDING. On a result, b runs the kit's onPostExecute and then calls d
 * on its initializationCallback; on cancellation, a runs onCancelled and then passes an H naming
 * the kit's identifier to b. Method d starts a timing trace labelled with the kit identifier.
 */
package io.fabric.sdk.android;

import android.os.SystemClock;

import androidx.fragment.app.H;

import io.fabric.sdk.android.services.common.x;
import io.fabric.sdk.android.services.concurrency.o;
import io.fabric.sdk.android.services.concurrency.p;
import io.fabric.sdk.android.services.concurrency.r;

import java.util.Collection;

public final class f extends io.fabric.sdk.android.services.concurrency.f
        implements io.fabric.sdk.android.services.concurrency.g, o, r {
    public final p h = new p();
    public final g i;

    public f(g kit) {
        this.i = kit;
    }

    @Override
    public Collection getDependencies() {
        return h.getDependencies();
    }

    @Override
    public void addDependency(Object dependency) {
        throw null;
    }

    @Override
    public void setFinished(boolean finished) {
        h.setFinished(true);
    }

    @Override
    public boolean isFinished() {
        return h.isFinished();
    }

    @Override
    public void setError(Throwable error) {
        h.setError(error);
    }

    public void c(r dependency) {
        // Once the inherited field c differs from PENDING, a late addition throws instead of
        // altering the dependency set.
        if (c != io.fabric.sdk.android.services.concurrency.e.PENDING) {
            throw new IllegalStateException("Must not add Dependency after task is running");
        } else {
            h.addDependency((Object) dependency);
        }
    }

    @Override
    public boolean areDependenciesMet() {
        return h.areDependenciesMet();
    }

    @Override
    public io.fabric.sdk.android.services.concurrency.j getPriority() {
        // Priority is fixed at HIGH; compareTo hands this object and the other to j.compareTo for
        // ordering.
        return io.fabric.sdk.android.services.concurrency.j.HIGH;
    }

    @Override
    public int compareTo(Object other) {
        return io.fabric.sdk.android.services.concurrency.j.compareTo(this, other);
    }

    // Starts a timing trace named after the kit identifier and the given name
    public x d(String name) {
        x trace = new x(this.i.getIdentifier() + "." + name);
        // Locks the new trace while setting c to the elapsed-realtime start and resetting d to 0,
        // a step skipped when b is already true.
        synchronized (trace) {
            if (!trace.b) {
                trace.c = SystemClock.elapsedRealtime();
                trace.d = 0L;
            }
        }

        return trace;
    }

    @Override
    public void a(Object o) {
        g kit = this.i;
        kit.onCancelled(o);
        H initializationException = new H(kit.getIdentifier() + " Initialization was cancelled");
        kit.initializationCallback.b(initializationException);
    }

    @Override
    public void b(Object result) {
        g kit = this.i;
        kit.onPostExecute(result);
        kit.initializationCallback.d();
    }
}
