// Stands in for Firebase Sessions' dagger InstanceFactory under its R8 name
// (com.google.firebase.sessions.dagger.internal): provides the instance a.
package com.google.firebase.sessions.dagger.internal;

public final class c implements Provider {
    public final Object a;

    public c(Object instance) {
        this.a = instance;
    }

    @Override
    public Object get() {
        return a;
    }
}
