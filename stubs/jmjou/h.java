// Stands in for the UPI intent SDK's object registry (jmjou): e hands out one instance per class, made on first use.
package jmjou;

import java.util.HashMap;
import java.util.Map;

public final class h {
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
