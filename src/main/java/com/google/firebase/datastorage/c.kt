package com.google.firebase.datastorage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads all stored preferences, or an empty map when none are available.
 */
class c(private val storage: g) {
    suspend fun read(): Map<Preferences.Key<*>, Any> {
        // firstOrNull gives null if the data flow ends without emitting, hence the empty map.
        val prefs = storage.c.data.firstOrNull() as Preferences?
        return prefs?.asMap() ?: emptyMap()
    }
}
