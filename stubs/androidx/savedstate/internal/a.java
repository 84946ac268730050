// Stands in for savedstate's SavedStateRegistryImpl under its R8 name (androidx.savedstate.internal):
// a the owner, c the lock, d the providers by key, e attached, f the restored state, g restored.
package androidx.savedstate.internal;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a {
    public final LifecycleOwner a;
    public final Object c = new Object();
    public final Map d = new LinkedHashMap();
    public boolean e;
    public Bundle f;
    public boolean g;

    public a(LifecycleOwner owner) {
        this.a = owner;
    }

    /** Attaches to the owner; must happen while it is still being created. */
    public void a() {
        if (a.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        e = true;
    }
}
