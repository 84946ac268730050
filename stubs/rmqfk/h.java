// Stands in for the UPI intent SDK's JSON model base (rmqfk): a model read from JSON text (null when the text is not a
// JSON object), its values by key, and a value of an object, or null.
package rmqfk;

import org.json.JSONObject;

public class h {
    private JSONObject json;

    public static Object getOrNull(JSONObject object, String key) {
        return object == null ? null : object.opt(key);
    }

    public static h fromJsonString(String text, injection.SdkInstanceProvider registry, Class<? extends h> type) {
        try {
            h model = type.getDeclaredConstructor().newInstance();
            model.json = new JSONObject(text);
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    public Object get(String key) {
        return json.opt(key);
    }
}
