// Stands in for the transport runtime's EventInternal under its R8 name
// (com.google.android.datatransport.runtime): one event waiting to be uploaded.
package com.google.android.datatransport.runtime;

import java.util.HashMap;

public final class h {
    public final String a;
    public final Integer b;
    public final EncodedPayload c;
    public final long d;
    public final long e;
    public final HashMap f;
    public final Integer g;
    public final String h;
    public final byte[] i;
    public final byte[] j;

    public h(String transportName, Integer code, EncodedPayload encodedPayload, Long eventMillis, Long uptimeMillis, HashMap autoMetadata,
             Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.a = transportName;
        this.b = code;
        this.c = encodedPayload;
        this.d = eventMillis.longValue();
        this.e = uptimeMillis.longValue();
        this.f = autoMetadata;
        this.g = productId;
        this.h = pseudonymousId;
        this.i = experimentIdsClear;
        this.j = experimentIdsEncrypted;
    }

    /** EventInternal's toBuilder(): a builder (R8 merged it into InfoDialog) holding this event's properties. */
    public com.norvalia.awesomedialoglibrary.InfoDialog c() {
        com.norvalia.awesomedialoglibrary.InfoDialog builder = new com.norvalia.awesomedialoglibrary.InfoDialog();
        builder.dialog = a;
        builder.view = b;
        builder.icon = c;
        builder.titleView = d;
        builder.messageView = e;
        builder.message2View = new HashMap(f);
        builder.coloredCircle = g;
        builder.context = h;
        builder.yesButton = i;
        builder.noButton = j;
        return builder;
    }
}
