// Stands in for the transport runtime's dagger DoubleCheck under its R8 name
// (com.google.android.datatransport.runtime.dagger.internal): asks its provider once and keeps the value.
package com.google.android.datatransport.runtime.dagger.internal;

public final class a implements b {
    private static final Object c = new Object();
    private volatile javax.inject.Provider a;
    private volatile Object b = c;

    private a(javax.inject.Provider provider) {
        this.a = provider;
    }

    /** A provider that asks the given one only once. */
    public static javax.inject.Provider a(javax.inject.Provider provider) {
        if (provider instanceof a) {
            return provider;
        }
        return new a(provider);
    }

    @Override
    public Object get() {
        Object result = b;
        if (result == c) {
            synchronized (this) {
                result = b;
                if (result == c) {
                    result = a.get();
                    b = result;
                    a = null;
                }
            }
        }
        return result;
    }
}
