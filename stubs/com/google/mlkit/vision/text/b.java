// Stands in for an ML Kit recognised text line under its R8 name (com.google.mlkit.vision.text):
// a_4 its text.
package com.google.mlkit.vision.text;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

public final class b {
    public final Object a_4;
    public final zzvd b;

    public b(zzvd line) {
        this.b = line;
        this.a_4 = line.zzd();
    }
}
