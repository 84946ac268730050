package com.norvalia.dialogs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.firebase.heartbeatinfo.j;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * An edit of the heartbeat store (com.google.firebase.heartbeatinfo.j) run once the stored
 * heartbeats have been read for sending: every user agent keeps only today's date, and the count
 * is set to what is left.
 */
public final class StorageTask implements Function1 {
    public final Object target;
    public final int kind;

    public StorageTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences preferences = (MutablePreferences) obj;
        j storage = (j) this.target;
        String today = storage.b(System.currentTimeMillis());
        long count = 0;
        for (Map.Entry entry : new ArrayList<Map.Entry>(preferences.asMap().entrySet())) {
            if (entry.getValue() instanceof Set) {
                Preferences.Key key = (Preferences.Key) entry.getKey();
                if (((Set) entry.getValue()).contains(today)) {
                    HashSet dates = new HashSet();
                    dates.add(today);
                    preferences.set(key, dates);
                    count++;
                } else {
                    preferences.remove(key);
                }
            }
        }
        if (count == 0) {
            preferences.remove(j.c);
        } else {
            preferences.set(j.c, count);
        }
        return null;
    }
}
