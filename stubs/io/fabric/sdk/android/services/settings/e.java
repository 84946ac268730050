// Stands in for Fabric's settings web call (io.fabric.sdk.android.services.settings): there is no settings service to ask.
package io.fabric.sdk.android.services.settings;

import org.json.JSONObject;

public class e {

    /** Nothing is fetched: no settings service exists for the app, so the caller keeps its cache. */
    public JSONObject e(b request) {
        return null;
    }
}
