/*
 * Routes a one-argument call to one of several unrelated actions, picked by the selector fixed at
 * construction. The actions are closing a payment dialog, building a preferences migration,
 * pruning stored sets, starting an in-app update, registering a player listener, formatting or
 * collecting strings, and describing serializers. The owner and the argument carry no type of
 * their own, so each branch casts both to what it needs. Branches return Unit, a list, null or a
 * string.
 */
package com.norvalia.dialogs

import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.datastorage.g
import com.google.firebase.heartbeatinfo.j
import com.dradazo.LoginActivity
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlin.reflect.KClass

/**
 * Single-argument callback that runs one of several small actions on [owner], chosen by [selector].
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class CaseDispatchFunction(
    val owner: Any?,
    val selector: Int
) : (Any?) -> Any? {

    /**
     * A mismatched owner or argument makes the branch's cast throw ClassCastException, and nothing
     * here catches it. Branch 3 is the only one with a handler, and it catches only
     * IntentSender.SendIntentException.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            // The dialog is dismissed before its callback receives true and the message, so the
            // callback always runs with the dialog already closed.
            owner as PaymentWebDialog; owner.dismiss(); owner.callback.invoke(true, "Operation performed, please check required report")
            Unit
        }
        // Returns a one-element list holding a SharedPreferencesMigration built from the Context
        // argument and owner.a.
        1 -> { owner as g; listOf(SharedPreferencesMigration(p1 as Context, owner.a)) }
        2 -> {
            val prefs = p1 as MutablePreferences
            val appSessionManager = owner as j
            // Counts the set-valued keys that are kept, not dropped, and the count is stored under
            // j.c below. Entries whose value is not a Set are left untouched.
            var removed = 0L
            for (entry in prefs.asMap().entries.iterator()) {
                val value = entry.value
                if (value is Set<*>) {
                    val key = entry.key as Preferences.Key<Any?>
                    val set = value as Set<Any?>
                    val timestamp = appSessionManager.b(System.currentTimeMillis())
                    // For each set, the value b returns for the current time decides what happens
                    // to it. For example, with sets {x, y} and b giving y, that key is rewritten
                    // to the read-only set {y} and the count rises, while a set without y has its
                    // key removed.
                    if (timestamp in set) {
                        val single = HashSet<Any?>(1)
                        val element = Objects.requireNonNull(timestamp)
                        if (!single.add(element)) {
                            throw IllegalArgumentException("duplicate element: $element")
                        }
                        prefs[key] = Collections.unmodifiableSet(single)
                        removed++
                        continue
                    }
                    prefs.remove(key)
                }
            }
            // With no kept sets the count key is removed rather than stored as zero, so a total is
            // present only when at least one set survived.
            val totalKey = j.c as Preferences.Key<Long>
            if (removed == 0L) {
                prefs.remove(totalKey)
            } else prefs[totalKey] = removed
            null
        }
        3 -> {
            val updateInfo = p1 as com.google.android.play.core.appupdate.a
            // Only when the info's a field equals 2 does the code go further; any other value just
            // logs that the app is up to date.
            if (updateInfo.a == 2) {
                Log.d("AppUpdateManager", "New update available")
                val updateManager = owner as com.cashfree.pg.image_caching.b<*>
                if (updateInfo.a(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1)) != null) {
                    try {
                        val appUpdateManager = updateManager.c_3 as com.google.android.play.core.appupdate.d
                        val activity: ComponentActivity = updateManager.b_3 as LoginActivity
                        val type = com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1)
                        // Setting d to true before launching means a second call with the same
                        // info object skips the launch. The activity receives the result under
                        // request code 1001.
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
            val player = p1 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
            val listener = owner as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
            player.addListener(listener)
            Unit
        }
        // Returns the marker text when the argument is the very same instance as the owner
        // collection, and otherwise its toString. A null argument gives "null".
        5 -> if (p1 === owner as AbstractCollection<*>?) "(this Collection)" else p1.toString()
        6 -> { (owner as ArrayList<String?>).add(p1 as String?); Unit }
        7 -> {
            val def = p1 as ClassSerialDescriptorBuilder
            def.element("type", String.serializer().descriptor)
            // A null simpleName, as for anonymous or local classes, ends up as the text null
            // inside the angle brackets.
            val serialName = "kotlinx.serialization.Polymorphic<" +
                ((owner as androidx.savedstate.serialization.serializers.p).b as KClass<*>).simpleName + ">"
            val kind = SerialKind.CONTEXTUAL
            val typeParameters = arrayOf<SerialDescriptor>()
            // buildSerialDescriptor checks the name and kind after the "type" element is added but
            // before "value" is, so a failure leaves def half built.
            def.element("value", buildSerialDescriptor(serialName, kind, *typeParameters))
            Unit
        }
        // Selector 8 and every other value describe element idx of the owner descriptor as "name:
        // serialName". For example, an element named type with a String descriptor gives "type:
        // kotlin.String".
        8 -> { val descriptor = owner as SerialDescriptor; val idx = p1 as Int; descriptor.getElementName(idx) + ": " + descriptor.getElementDescriptor(idx).serialName }
        else -> { val idx = p1 as Int; val descriptor = owner as SerialDescriptor; descriptor.getElementName(idx) + ": " + descriptor.getElementDescriptor(idx).serialName }
    }
}
