// Stands in for Firebase's heartbeat storage provider under its R8 name (com.google.firebase):
// makes the storage of the app with the given persistence key.
package com.google.firebase;

import android.content.Context;

public final class d implements com.google.firebase.inject.Provider {
    public final Context a;
    public final String b;

    public d(Context context, String persistenceKey) {
        this.a = context;
        this.b = persistenceKey;
    }

    @Override
    public Object get() {
        return new com.google.firebase.heartbeatinfo.j(a, b);
    }
}
