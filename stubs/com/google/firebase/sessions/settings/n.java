// Stands in for Firebase Sessions' SettingsCache under its R8 name (com.google.firebase.sessions.settings):
// the settings store it reads the cached settings from.
package com.google.firebase.sessions.settings;

import androidx.datastore.core.DataStore;

public final class n {
    public final DataStore<?> a;

    public n(DataStore<?> store) {
        this.a = store;
    }
}
