// Stands in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served on Maven Central):
// the contract of the generated view bindings that library AARs (PowerMenu) ship.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
