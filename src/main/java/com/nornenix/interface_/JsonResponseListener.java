package com.nornenix.interface_;

import org.json.JSONObject;

/**
 * Receives a parsed JSON reply.
 */
public interface JsonResponseListener {
    void onJsonResponse(JSONObject jobj);
}
