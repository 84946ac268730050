// Stands in for emoji2's FontRequest metadata loader under its R8 name (androidx.emoji2.text):
// a_4 the context, d_3 the lock, h the callback waiting for the emoji font (cleared once done).
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public final class s {
    public final Context a_4;
    public final FontRequest b;
    public final Object d_3 = new Object();
    public androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback h;

    public s(Context context, FontRequest request, androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.a_4 = context.getApplicationContext();
        this.b = request;
        this.h = callback;
    }

    /** Asks the font provider for the emoji font. */
    public FontsContractCompat.FontInfo c() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(a_4, null, b);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Lets go of the callback once loading has ended. */
    public void b() {
        synchronized (d_3) {
            h = null;
        }
    }
}
