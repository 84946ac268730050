// Stands in for an ML Kit recognised text element under its R8 name (com.google.mlkit.vision.text):
// a its text.
package com.google.mlkit.vision.text;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;

public final class e {
    public final String a;
    public final zzuz b;

    public e(zzuz element) {
        this.b = element;
        this.a = element.zzb();
    }
}
