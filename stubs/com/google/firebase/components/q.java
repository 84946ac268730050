// Stands in for Firebase's LazySet under its R8 name (com.google.firebase.components): a the
// providers still waiting, b the values once the set has been asked for.
package com.google.firebase.components;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class q implements com.google.firebase.inject.Provider {
    public volatile Set a;
    public volatile Set b;

    public q(Collection providers) {
        this.a = Collections.newSetFromMap(new ConcurrentHashMap());
        this.a.addAll(providers);
    }

    @Override
    public Set get() {
        if (b == null) {
            synchronized (this) {
                if (b == null) {
                    b = Collections.newSetFromMap(new ConcurrentHashMap());
                    for (Object provider : a) {
                        b.add(((com.google.firebase.inject.Provider) provider).get());
                    }
                    a = null;
                }
            }
        }
        return Collections.unmodifiableSet(b);
    }
}
