// Stands in for androidx.profileinstaller's DiagnosticsCallback under its R8 name
// (androidx.profileinstaller): a a result code with its detail, d a diagnostic.
package androidx.profileinstaller;

import java.io.Serializable;

public interface d {
    void a(int code, Serializable data);

    void d();
}
