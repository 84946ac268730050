// Stands in for androidx.core's ContentInfoCompat builder contract under its R8 name (androidx.core.view).
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface g {
    void b(Uri linkUri);

    j build();

    void c(int flags);

    void setExtras(Bundle extras);
}
