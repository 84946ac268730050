// Stands in for Firebase's Lazy under its R8 name (com.google.firebase.components): asks its
// provider once, on first use, and keeps the value.
package com.google.firebase.components;

public final class p implements com.google.firebase.inject.Provider {
    private static final Object c = new Object();
    private volatile Object a = c;
    private volatile com.google.firebase.inject.Provider b;

    public p(com.google.firebase.inject.Provider provider) {
        this.b = provider;
    }

    @Override
    public Object get() {
        Object result = a;
        if (result == c) {
            synchronized (this) {
                result = a;
                if (result == c) {
                    result = b.get();
                    a = result;
                    b = null;
                }
            }
        }
        return result;
    }
}
