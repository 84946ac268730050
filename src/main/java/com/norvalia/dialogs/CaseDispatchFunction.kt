package com.norvalia.dialogs

import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.t
import androidx.datastore.migrations.d
import androidx.datastore.migrations.e
import androidx.datastore.preferences.k
import androidx.datastore.preferences.m
import com.google.firebase.datastorage.g
import com.google.firebase.heartbeatinfo.j
import com.dradazo.LoginActivity
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlinx.serialization.descriptors.f
import kotlinx.serialization.descriptors.h
import kotlinx.serialization.internal.F
import kotlinx.serialization.internal.z

/**
 * Single-argument callback that runs one of several small actions on [owner], chosen by [selector].
 */
class CaseDispatchFunction(
    val owner: Any?,
    val selector: Int
) : (Any?) -> Any? {

    /**
     * The selector fixed at construction picks the branch, and owner and p1 are cast to that
     * branch's types, so a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            // The dialog is dismissed before the callback runs, so the callback never sees it
            // still open.
            owner as PaymentWebDialog; owner.dismiss(); owner.callback.invoke(true, "Operation performed, please check required report")
            Unit
        }
        1 -> { owner as g; listOf(d(p1 as Context, owner.a, e.a, androidx.datastore.preferences.l(m.a, null), k(3, null))) }
        2 -> {
            val prefs = p1 as androidx.datastore.preferences.core.b
            val appSessionManager = owner as j
            var removed = 0L
            // Every Set-valued entry either shrinks to only the current timestamp or is removed
            // entirely.
            for (entry in prefs.a().entries.iterator()) {
                val value = entry.value
                if (value is Set<*>) {
                    val key = entry.key as androidx.datastore.preferences.core.g<Any?>
                    val set = value as Set<Any?>
                    val timestamp = appSessionManager.b(System.currentTimeMillis())
                    if (timestamp in set) {
                        val single = HashSet<Any?>(1)
                        val element = Objects.requireNonNull(timestamp)
                        if (!single.add(element)) {
                            throw IllegalArgumentException("duplicate element: $element")
                        }
                        // A kept entry holds just the current timestamp; removed counts how many
                        // were kept.
                        prefs.d(key, Collections.unmodifiableSet(single))
                        removed++
                        continue
                    }
                    prefs.b()
                    prefs.a_4.remove(key)
                }
            }
            val totalKey = j.c
            // When no entry was kept, the total key is removed rather than stored as zero.
            if (removed == 0L) {
                prefs.b()
                prefs.a_4.remove(totalKey)
            } else prefs.d(totalKey, removed)
            null
        }
        3 -> {
            val updateInfo = p1 as com.google.android.play.core.appupdate.a
            // Status 2 is the case this branch logs as an update being available.
            if (updateInfo.a == 2) {
                Log.d("AppUpdateManager", "New update available")
                val updateManager = owner as com.cashfree.pg.image_caching.b
                if (updateInfo.a(com.google.android.play.core.appupdate.k.a(1)) != null) {
                    try {
                        val appUpdateManager = updateManager.c_3 as com.google.android.play.core.appupdate.d
                        val activity: t = updateManager.b_3 as LoginActivity
                        val type = com.google.android.play.core.appupdate.k.a(1)
                        // The d flag is set before launching, so the same update info never starts
                        // the flow twice.
                        if (updateInfo != null && updateInfo.a(type) != null && !updateInfo.d) {
                            updateInfo.d = true
                            activity.startIntentSenderForResult(updateInfo.a(type).intentSender, 1001, null, 0, 0, 0, null)
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("AppUpdateManager", "Unable to start immediate update", e)
                    }
                }
            } else {
                Log.d("AppUpdateManager", "Application is up to date")
            }
            Unit
        }
        4 -> {
            val views = (p1 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.e) as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.g
            val listener = owner as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.j
            // The listener set is changed only while holding the lock on views.c.
            synchronized(views.c) { views.d.add(listener) }
            Unit
        }
        // A collection that contains itself prints a placeholder here instead of recursing without
        // end.
        5 -> if (p1 === owner as AbstractCollection<*>?) "(this Collection)" else p1.toString()
        6 -> { (owner as ArrayList<String?>).add(p1 as String?); Unit }
        7 -> {
            val def = p1 as kotlinx.serialization.descriptors.a
            kotlinx.serialization.descriptors.a.a(def, "type", F.a)
            val serialName = "kotlinx.serialization.Polymorphic<" +
                ((owner as androidx.savedstate.serialization.serializers.p).b as kotlin.jvm.internal.d).c() + ">"
            val kind = kotlinx.serialization.descriptors.c.j
            val typeParameters = arrayOf<f>()
            // These checks run after the "type" element is added but before "value" is, so a
            // failure leaves def half built.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == h.i) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val elementsBuilder = kotlinx.serialization.descriptors.a(serialName)
            val size = elementsBuilder.b.size
            kotlinx.serialization.descriptors.a.a(def, "value",
                kotlinx.serialization.descriptors.g(serialName, kind, size, typeParameters.toList(), elementsBuilder))
            Unit
        }
        // idx must be a valid element index; the result reads "name: serialName".
        8 -> { val descriptor = owner as kotlinx.serialization.descriptors.g; val idx = p1 as Int; descriptor.e[idx] + ": " + descriptor.f[idx].a() }
        else -> { val idx = p1 as Int; val descriptor = owner as z; descriptor.e[idx] + ": " + descriptor.g(idx).a() }
    }
}
