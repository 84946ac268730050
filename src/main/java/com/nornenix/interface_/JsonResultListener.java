/*
 * Callback that receives a JSONObject result and may throw IOException or JSONException.
 */
package com.nornenix.interface_;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResultListener {
    void onJsonResult(JSONObject jsonObject) throws IOException, JSONException;
}
