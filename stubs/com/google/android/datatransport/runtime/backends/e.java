// Stands in for the transport runtime's CreationContextFactory under its R8 name
// (com.google.android.datatransport.runtime.backends): the context and the wall and uptime clocks
// that backends are created with.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

public final class e {
    public final Context a;
    public final com.google.mlkit.common.internal.model.a b;
    public final com.google.firebase.heartbeatinfo.e c;

    public e(Context applicationContext, com.google.mlkit.common.internal.model.a wallClock,
             com.google.firebase.heartbeatinfo.e monotonicClock) {
        this.a = applicationContext;
        this.b = wallClock;
        this.c = monotonicClock;
    }
}
