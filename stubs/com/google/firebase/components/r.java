// Stands in for Firebase's OptionalProvider under its R8 name (com.google.firebase.components):
// b the provider once it has been given (d until then), a the handler waiting for it.
package com.google.firebase.components;

public final class r implements com.google.firebase.inject.Provider, com.google.firebase.inject.b {
    public static final com.google.firebase.inject.Provider d = new com.google.firebase.inject.Provider() {
        @Override
        public Object get() {
            return null;
        }
    };
    public com.google.firebase.inject.a a;
    public volatile com.google.firebase.inject.Provider b;

    public r(com.google.firebase.inject.a handler, com.google.firebase.inject.Provider provider) {
        this.a = handler;
        this.b = provider;
    }

    @Override
    public Object get() {
        return b.get();
    }

    @Override
    public void a(com.google.firebase.inject.a handler) {
        com.google.firebase.inject.Provider provider = b;
        if (provider != d) {
            handler.e(provider);
            return;
        }
        synchronized (this) {
            provider = b;
            if (provider == d) {
                final com.google.firebase.inject.a previous = a;
                final com.google.firebase.inject.a added = handler;
                a = previous == null ? added : new com.google.firebase.inject.a() {
                    @Override
                    public void e(com.google.firebase.inject.Provider given) {
                        previous.e(given);
                        added.e(given);
                    }
                };
                return;
            }
        }
        handler.e(provider);
    }
}
