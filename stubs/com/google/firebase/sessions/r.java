// Stands in for Firebase Sessions' DataStore file producers under their R8 name (com.google.firebase.sessions):
// kind 0 the settings store, kind 1 the session data store.
package com.google.firebase.sessions;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    public final Context a;
    public final int b;

    public r(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }

    @Override
    public Object invoke() {
        return PreferenceDataStoreFile.preferencesDataStoreFile(a, b == 0 ? "firebase_session_settings" : "firebase_session_data");
    }
}
