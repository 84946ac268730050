/*
 * Applies a caller's block to the preferences in storage.c inside a DataStore edit and returns the
 * saved Preferences. The flag storage.b_3 is set for the duration of the edit, so a nested edit
 * throws at once instead of waiting.
 */
package com.google.firebase.datastorage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class b(
    private val storage: g,
    private val block: (MutablePreferences) -> Unit
) {
    suspend fun run(): Preferences {
        // Nested edits on the same store would deadlock, so they are rejected.
        if (storage.b_3.get() == true) {
            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        storage.b_3.set(true)
        try {
            return (storage.c as DataStore<Preferences>).edit { prefs ->
                a(block).invoke(prefs)
            }
        } finally {
            // The flag is cleared in finally, so a failing block or edit does not block every
            // later edit.
            storage.b_3.set(false)
        }
    }
}
