// Stands in for the UPI intent SDK's service locator (injection): one instance of each service,
// made the first time it is asked for (any class other than the two below by its no-argument constructor).
package injection;

import android.content.Context;

import java.util.HashMap;

import analytics.EventService;
import data.DebugSettings;

public class SdkInstanceProvider {
    private static SdkInstanceProvider instance;

    private final HashMap<Class, Object> services = new HashMap<>();
    private Context context;

    public static synchronized SdkInstanceProvider getInstance() {
        if (instance == null) {
            instance = new SdkInstanceProvider();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    // The context the SDK was given, or null before init.
    public Context getContext() {
        return context;
    }

    public synchronized Object getService(Class type) {
        Object service = services.get(type);
        if (service == null) {
            if (type == EventService.class) {
                service = new EventService();
            } else if (type == DebugSettings.class) {
                if (context == null) {
                    throw new IllegalStateException("The SDK was not given a context");
                }
                service = new DebugSettings(context);
            } else {
                // Any other SDK class is made by its no-argument constructor.
                try {
                    service = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No SDK service " + type.getName(), e);
                }
            }
            services.put(type, service);
        }
        return service;
    }
}
