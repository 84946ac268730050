// Stands in for androidx.activity's ActivityResultRegistry under its R8 name (androidx.activity.result):
// a_4 keys by request code, d the keys launched, e the callbacks by key, f results waiting for a
// callback, g_2 results kept across recreation.
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class i {
    public final Map a_4 = new HashMap();
    public final ArrayList d = new ArrayList();
    public final Map e = new HashMap();
    public final Map f = new HashMap();
    public final Map g_2 = new HashMap();
}
