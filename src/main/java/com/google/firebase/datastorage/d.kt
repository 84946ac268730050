package com.google.firebase.datastorage

import androidx.datastore.preferences.core.Preferences
import com.google.firebase.heartbeatinfo.j
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads the stored heartbeat value, or -1 when it is absent.
 */
class d(private val storage: g) {
    /**
     * -1 stands for a missing value, whether there are no preferences or no j.b entry.
     */
    suspend fun read(): Long = (storage.c.data.firstOrNull() as Preferences?)?.get(j.b as Preferences.Key<Long>) ?: -1L
}
