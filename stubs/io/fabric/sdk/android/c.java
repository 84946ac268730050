// Stands in for Fabric (io.fabric.sdk.android.Fabric): keeps the kits it is given and the log they write to.
package io.fabric.sdk.android;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class c {

    public static volatile c j;
    private static final com.airbnb.lottie.parser.l LOGGER = new com.airbnb.lottie.parser.l();

    public final Context context;
    public final Map<Class, g> kits;
    /** The activity last created, started or resumed (kept by the lifecycle callbacks, b). */
    public java.lang.ref.WeakReference<Activity> g;

    public c(Context context, HashMap kits, io.fabric.sdk.android.services.concurrency.q executor,
            com.airbnb.lottie.parser.l logger, com.tejpratapsingh.pdfcreator.activity.b callback,
            io.fabric.sdk.android.services.common.s idManager, Activity activity) {
        this.context = context;
        this.kits = kits;
    }

    public static com.airbnb.lottie.parser.l c() {
        return LOGGER;
    }

    /** Starts Fabric once with the given kits; each kit gets the application context. */
    public static c e(Context context, g... kitList) {
        if (j == null) {
            HashMap<Class, g> map = new HashMap<>();
            a(map, Arrays.asList(kitList));
            Context app = context.getApplicationContext();
            for (g kit : map.values()) {
                kit.context = app;
            }
            j = new c(app, map, null, LOGGER, io.fabric.sdk.android.e.Y3, null, null);
        }
        return j;
    }

    public static void a(Map map, Collection<g> kitList) {
        for (g kit : kitList) {
            map.put(kit.getClass(), kit);
        }
    }
}
