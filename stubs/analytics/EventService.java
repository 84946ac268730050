// Stands in for the UPI intent SDK's event service (analytics): events are written to the device log.
package analytics;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class EventService {

    public JSONObject createEvent(String name) {
        JSONObject event = new JSONObject();
        try {
            event.put("eventName", name);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return event;
    }

    public void sendEvent(JSONObject event) {
        Log.d("EventService", event.toString());
    }
}
