package in.torvenor.sdk.gateway.event.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One installed app that can open a link, as getInstalledApps hands it to the page.
 */
public final class InstalledAppInfo {
    public String appName;
    public String versionName;
    public String packageName;
    public Long versionCode;

    /** The page reads each entry as a JSON object. */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("appName", appName).put("versionName", versionName)
                    .put("packageName", packageName).put("versionCode", versionCode).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
