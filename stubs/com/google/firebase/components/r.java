// Stands in for Firebase's OptionalProvider under its R8 name (com.google.firebase.components):
// b the provider once it has been given (d until then), a the handler waiting for it.
package com.google.firebase.components;

public final class r implements com.google.firebase.inject.c, com.google.firebase.inject.b {
    public static final com.google.firebase.inject.c d = new com.google.firebase.inject.c() {
        @Override
        public Object get() {
            return null;
        }
    };
    public com.google.firebase.inject.a a;
    public volatile com.google.firebase.inject.c b;

    public r(com.google.firebase.inject.a handler, com.google.firebase.inject.c provider) {
        this.a = handler;
        this.b = provider;
    }

    @Override
    public Object get() {
        return b.get();
    }

    @Override
    public void a(com.google.firebase.inject.a handler) {
        com.google.firebase.inject.c provider = b;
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
                    public void e(com.google.firebase.inject.c given) {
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
