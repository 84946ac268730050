// Stands in for WindowInsetsControllerCompat's API 30 implementation under its R8 name
// (androidx.core.view): c the view, d the platform controller.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

public final class E {
    public final int a;
    public View c;
    public WindowInsetsController d;

    public E(View view, int kind) {
        this.a = kind;
        this.c = view;
    }
}
