// Stands in for emoji2's font request config under its R8 name (androidx.emoji2.text): a the
// context fonts are requested with.
package androidx.emoji2.text;

import android.content.Context;

public final class n {
    public final Context a;

    public n(Context context) {
        this.a = context.getApplicationContext();
    }
}
