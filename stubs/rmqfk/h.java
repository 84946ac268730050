// Stands in for the UPI intent SDK's JSON helper (rmqfk): a value of an object, or null.
package rmqfk;

import org.json.JSONObject;

public final class h {
    private h() {
    }

    public static Object getOrNull(JSONObject object, String key) {
        return object == null ? null : object.opt(key);
    }
}
