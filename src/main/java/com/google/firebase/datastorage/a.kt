package com.google.firebase.datastorage

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Applies the caller's edit block to the preferences being edited.
 */
class a(
    private val block: (MutablePreferences) -> Unit
) {
    /**
     * Runs inside DataStore's edit transaction, so an exception from block aborts the edit with
     * nothing written.
     */
    suspend fun invoke(prefs: MutablePreferences) {
        block(prefs)
    }
}
