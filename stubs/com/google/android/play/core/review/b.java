// Stands in for Play Core's ReviewInfo implementation under its R8 name (com.google.android.play.core.review):
// a_4 the intent that opens the review dialog, b set when no dialog is to be shown.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class b extends ReviewInfo {
    public final PendingIntent a_4;
    public final boolean b;

    public b(PendingIntent confirmationIntent, boolean isNoOp) {
        this.a_4 = confirmationIntent;
        this.b = isNoOp;
    }

    @Override
    PendingIntent zza() {
        return a_4;
    }

    @Override
    boolean zzb() {
        return b;
    }
}
