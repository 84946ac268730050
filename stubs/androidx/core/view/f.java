// Stands in for androidx.core's ContentInfoCompat API 31 helpers under their R8 name (androidx.core.view).
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class f {
    public static ContentInfo.Builder i(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void p(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void q(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void r(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
