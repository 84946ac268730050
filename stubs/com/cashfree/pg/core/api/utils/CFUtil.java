// Stands in for the Cashfree payment SDK's helpers (com.cashfree.pg.core.api.utils): failure replies.
package com.cashfree.pg.core.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CFUtil {

    /** A failure reply in the SDK's JSON shape: status FAILED, a code and the message. */
    public static JSONObject getFailedResponse(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", "FAILED");
            json.put("code", "request_failed");
            json.put("message", message);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static CFErrorResponse getResponseFromError(JSONObject json) {
        return new CFErrorResponse(json.optString("status"), json.optString("code"), json.optString("message"));
    }
}
