/*
 * Runs one of two heartbeat jobs for controller d, picked by the int: 0 reads every stored
 * heartbeat and returns it as compressed, encoded JSON text, and any other value records a
 * heartbeat for the current time and user agent. Both jobs lock the controller first and then its
 * storage.
 */
package com.google.firebase.heartbeatinfo;

import android.util.Base64OutputStream;

import com.norvalia.dialogs.StorageTask;
import com.norvalia.smsUtils.SmsRetrieverCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class c implements Callable {
    public final int a;
    public final d b;

    public c(d defaultHeartBeatController, int i) {
        this.a = i;
        this.b = defaultHeartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        int i = this.a;
        d controller = this.b;

        // Both branches take the controller lock before the storage lock; taking them in the other
        // order elsewhere could deadlock against these jobs.
        switch (i) {
            case 0:
                // Builds the gzipped, Base64-encoded JSON payload of the stored heartbeats.
                synchronized (controller) {
                    j storage = (j) controller.a.get();

                    // The heartbeats are read before the StorageTask is handed to a_4, and both
                    // happen under the controller lock, so this list is what gets encoded below.
                    ArrayList rawHeartbeats = storage.a();
                    synchronized (storage) {
                        storage.a_4.a(new StorageTask(storage, 2));
                    }

                    JSONArray heartbeatValuesObject = new JSONArray();
                    for (int i2 = 0; i2 < rawHeartbeats.size(); i2++) {
                        a rawHeartbeat = (a) rawHeartbeats.get(i2);
                        JSONObject heartbeatObject = new JSONObject();
                        heartbeatObject.put("agent", rawHeartbeat.a);
                        // Each entry becomes an object with the agent string and its dates as a
                        // JSON array; an empty store still yields a payload with an empty
                        // heartbeats array and version 2.
                        heartbeatObject.put("dates", new JSONArray(rawHeartbeat.b));
                        heartbeatValuesObject.put(heartbeatObject);
                    }

                    JSONObject payloadObject = new JSONObject();
                    payloadObject.put("heartbeats", heartbeatValuesObject);
                    payloadObject.put("version", "2");

                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    // Bytes flow from gzip into Base64 into byteStream; flag 11 is URL_SAFE |
                    // NO_WRAP | NO_PADDING (8+2+1). The inner stream closes first, so the gzip
                    // trailer is encoded before Base64 flushes its last characters, and byteStream
                    // is read only after both have closed.
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteStream, 11)) {
                        try (OutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gzipOutputStream.write(payloadObject.toString().getBytes("UTF-8"));
                        }
                    }
                    return byteStream.toString("UTF-8");
                }
            default:
                // Records a heartbeat for the current time and user agent.
                synchronized (controller) {
                    j storage = (j) controller.a.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The user agent comes from the platform-info provider, and the same string
                    // becomes the preference key handed on with the formatted date.
                    String str = ((com.google.firebase.platforminfo.b) controller.c.get()).a();

                    synchronized (storage) {
                        String formattedDate = storage.b(currentTimeMillis);
                        androidx.datastore.preferences.core.Preferences.Key preferenceKey = new androidx.datastore.preferences.core.Preferences.Key(str);
                        storage.a_4.a(new SmsRetrieverCallback(storage, formattedDate, str, preferenceKey, 1));
                    }
                }
                return null;
        }
    }
}
