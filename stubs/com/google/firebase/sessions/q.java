// Stands in for Firebase Sessions' DataStore corruption answers under their R8 name (com.google.firebase.sessions):
// a damaged settings (f) or session data (g) store is logged and starts again empty.
package com.google.firebase.sessions;

import android.util.Log;

import androidx.datastore.preferences.core.PreferencesFactory;

import kotlin.jvm.functions.Function1;

public final class q {
    public static final Function1 f = empty("settings");
    public static final Function1 g = empty("sessions");

    private static Function1 empty(final String store) {
        return new Function1() {
            @Override
            public Object invoke(Object exception) {
                Log.w("FirebaseSessions", "CorruptionException in " + store + " DataStore.", (Throwable) exception);
                return PreferencesFactory.createEmpty();
            }
        };
    }
}
