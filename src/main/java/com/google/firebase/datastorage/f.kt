/*
 * Writes the given value into storage.c's preferences through e inside a DataStore edit, without
 * the nested-edit guard that b uses.
 */
package com.google.firebase.datastorage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class f(
    private val storage: g,
    private val value: Long?
) {
    suspend fun run(): Preferences {
        return (storage.c as DataStore<Preferences>).edit { prefs ->
            e(value).write(prefs)
        }
    }
}
