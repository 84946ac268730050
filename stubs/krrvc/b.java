// Stands in for the UPI intent SDK's event service (krrvc): b names an event, c adds a value, a writes it to the device log.
package krrvc;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class b {
    public static class Event {
        final String name;
        final Map<String, Object> values = new LinkedHashMap<String, Object>();

        Event(String name) {
            this.name = name;
        }

        public void c(Object value, String key) {
            values.put(key, value);
        }
    }

    public Event b(String name) {
        return new Event(name);
    }

    public void a(Event event) {
        Log.d("EventDebug", event.name + " " + event.values);
    }
}
