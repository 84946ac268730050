// Stands in for androidx.activity's back-invoker registration under its R8 name (androidx.activity):
// a holds the owners whose back callbacks are to be observed.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public final class t {
    public final List a = new ArrayList();

    public static void _access$addObserverForBackInvoker(t dispatcher, androidx.fragment.app.H owner) {
        dispatcher.a.add(owner);
    }
}
