package com.google.firebase.datastorage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.heartbeatinfo.j

/**
 * Writes the heartbeat value into the preferences being edited.
 */
class e(private val value: Long?) {
    @Suppress("UNCHECKED_CAST")
    fun write(prefs: MutablePreferences) {
        // Assigning null removes the key instead of storing a null.
        prefs[j.b as Preferences.Key<Long?>] = value
    }
}
