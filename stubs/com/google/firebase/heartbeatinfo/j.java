// Stands in for Firebase's HeartBeatInfoStorage under its R8 name (com.google.firebase.heartbeatinfo):
// heartbeats are kept in a preferences DataStore (a_4): one set of dates per user agent, b the
// last global heartbeat time, c how many dates are stored, d the last date used.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class j {
    public static final Preferences.Key b = new Preferences.Key("fire-global");
    public static final Preferences.Key c = new Preferences.Key("fire-count");
    public static final Preferences.Key d = new Preferences.Key("last-used-date");

    public final com.google.firebase.datastorage.g a_4;

    public j(Context context, String persistenceKey) {
        this.a_4 = new com.google.firebase.datastorage.g(context, "FirebaseHeartBeat" + persistenceKey);
    }

    /** The stored heartbeats, one per user agent, without today's. */
    public synchronized ArrayList a() {
        ArrayList result = new ArrayList();
        String today = b(System.currentTimeMillis());
        for (Object item : a_4.b().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() instanceof Set) {
                HashSet dates = new HashSet((Set) entry.getValue());
                dates.remove(today);
                if (!dates.isEmpty()) {
                    result.add(new a(((Preferences.Key) entry.getKey()).getName(), new ArrayList(dates)));
                }
            }
        }
        return result;
    }

    /** The UTC date of the given time, as yyyy-MM-dd. */
    public synchronized String b(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The key of the user agent whose dates hold the given date, or null. */
    public synchronized Preferences.Key c(MutablePreferences preferences, String date) {
        for (Object item : preferences.asMap().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(date)) {
                return (Preferences.Key) entry.getKey();
            }
        }
        return null;
    }

    /** Takes the given date out of whichever user agent holds it. */
    public synchronized void d(MutablePreferences preferences, String date) {
        Preferences.Key key = c(preferences, date);
        if (key == null) {
            return;
        }
        HashSet dates = new HashSet((Set) preferences.get(key));
        dates.remove(date);
        if (dates.isEmpty()) {
            preferences.remove(key);
        } else {
            preferences.set(key, dates);
        }
    }

    /** Whether a global heartbeat is due: none stored yet on the date of the given time. */
    public synchronized boolean e(long millis) {
        Object last = a_4.b().get(b);
        long lastMillis = last == null ? -1L : ((Long) last).longValue();
        if (lastMillis != -1L && b(lastMillis).equals(b(millis))) {
            return false;
        }
        final long now = millis;
        a_4.a(new i(now));
        return true;
    }
}
