// Stands in for androidx.core's ActivityRecreator under its R8 name (androidx.core.app): the framework
// members that recreating an activity by hand on API 26-27 needs, looked up once.
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e {
    public static final Class a = activityThread();
    public static final Field b = activityField("mMainThread");
    public static final Field c = activityField("mToken");
    public static final Method d = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method e = method("performStopActivity", android.os.IBinder.class, boolean.class);
    public static final Method f = relaunch();
    public static final Handler g = new Handler(Looper.getMainLooper());

    private static Class activityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class... types) {
        if (a == null) {
            return null;
        }
        try {
            Method m = a.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method relaunch() {
        if (a == null) {
            return null;
        }
        try {
            Method m = a.getDeclaredMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                    java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
