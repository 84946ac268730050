/*
 * Restores and saves state for a lifecycle owner through an internal object that holds the
 * restored bundle, a lock and a map of named providers. performRestore must run once, before the
 * owner reaches STARTED. Method b later merges that restored bundle with fresh provider output
 * under the same key.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class h {
    public final androidx.savedstate.internal.a a;
    public final SavedStateRegistry b;

    public h(androidx.savedstate.internal.a impl) {
        this.a = impl;
        this.b = new SavedStateRegistry();
    }

    public final void performRestore(Bundle bundle) {
        androidx.savedstate.internal.a impl = this.a;
        // impl.a() runs only while impl.e is false, and it runs before any state check.
        if (!impl.e) {
            impl.a();
        }
        LifecycleOwner lifecycleOwner = impl.a;
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            StringBuilder sb = new StringBuilder("performRestore cannot be called when owner is ");
            sb.append(lifecycleOwner.getLifecycle().getCurrentState());
            throw new IllegalStateException(sb.toString().toString());
        }
        if (impl.g) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        Bundle bundle2 = null;
        // A null input bundle, or one without the key, leaves the restored state null but still
        // marks the registry restored.
        if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            Bundle bundle3 = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            bundle2 = bundle3;
            if (bundle3 == null) {
                com.norvalia.AppHelpers.missingSavedState("androidx.lifecycle.BundlableSavedStateRegistry.key");
                // If missingSavedState returns normally, throw null raises a NullPointerException.
                throw null;
            }
        }
        impl.f = bundle2;
        impl.g = true;
    }

    public final void b(Bundle bundle) {
        androidx.savedstate.internal.a impl = this.a;
        Bundle g = com.norvalia.AppHelpers.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
        Bundle bundle2 = impl.f;
        if (bundle2 != null) {
            // Restored entries go in first so that a provider saving under the same key overwrites
            // them; for example, restored {x: A, y: B} with provider x returning C gives {x: C, y:
            // B}.
            g.putAll(bundle2);
        }
        synchronized (impl.c) {
            for (Map.Entry entry : (Set<Map.Entry>) impl.d.entrySet()) {
                g.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
            }
        }
        // An empty result writes nothing, so the outgoing bundle gains no key.
        if (!g.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", g);
        }
    }
}
