// Stands in for the UPI intent SDK's object registry (jmjou): e hands out one instance per class, made on first use;
// a is the SDK's context once initialised.
package jmjou;

import java.util.HashMap;
import java.util.Map;

public final class h {
    // The SDK's context once it is initialised; the stand-in is never initialised, so it stays null.
    public static android.content.Context a;
    private static final h INSTANCE = new h();
    private final Map<Class<?>, Object> objects = new HashMap<Class<?>, Object>();

    public static h c() {
        return INSTANCE;
    }

    public synchronized Object e(Class<?> type) throws Exception {
        Object object = objects.get(type);
        if (object == null) {
            object = type.getDeclaredConstructor().newInstance();
            objects.put(type, object);
        }
        return object;
    }
}
