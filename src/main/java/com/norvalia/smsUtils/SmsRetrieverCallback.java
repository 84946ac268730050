/*
 * Implements a Kotlin Function1 with two behaviours, picked by kind. Kind 0 builds an SMS
 * broadcast receiver wired to three callbacks and stores it on the handler's secondary field. It
 * then registers that receiver on the LoginActivity for the SMS-retrieved action, picking the
 * register call by API level. Other kinds run as an edit block over DataStore MutablePreferences.
 * There, values are filed into string sets under setKey, with a running count under j.c and the
 * last value under j.d. When the count would reach 30, the smallest stored string across all
 * set-valued preferences is evicted first.
 */
package com.norvalia.smsUtils;

import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.cashfree.pg.api.a;
import com.google.firebase.heartbeatinfo.j;
import com.dradazo.IgnoreExceptionCallback;
import com.dradazo.LoginActivity;
import com.dradazo.UiThreadStringCallback;
import com.dradazo.UnitResultFunction;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmsRetrieverCallback implements Function1 {

    /**
     * Selects the branch in invoke: 0 is receiver registration, and any other value is the
     * preferences edit.
     */
    public final int kind;

    public final Object target;

    /**
     * The three args are callbacks for kind 0, and value, name and the set key for other kinds.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public SmsRetrieverCallback(Object target, Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                a apiHandler = (a) this.target;
                apiHandler.secondary = new SmsBroadcastReceiver(apiHandler, (UiThreadStringCallback) this.firstArg, (IgnoreExceptionCallback) this.thirdArg, (UnitResultFunction) this.secondArg);
                IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                // Newer API levels call the platform registerReceiver with flags; older ones go
                // through ContextCompat with different flags.
                if (Build.VERSION.SDK_INT >= 33) {
                    ((LoginActivity) apiHandler.primary).registerReceiver((SmsBroadcastReceiver) apiHandler.secondary, intentFilter, 2);
                } else {
                    ContextCompat.registerReceiver(((LoginActivity) apiHandler.primary), (SmsBroadcastReceiver) apiHandler.secondary, intentFilter, 4);
                }
                return Unit.INSTANCE;
            default:
                j storage = (j) this.target;
                String value = (String) this.firstArg;
                String name = (String) this.secondArg;
                Preferences.Key setKey = (Preferences.Key) this.thirdArg;
                MutablePreferences preferences = (MutablePreferences) obj;
                // j.d holds the last value written; a missing entry becomes an empty string so the
                // comparison below cannot hit null.
                Object lastValue = preferences.get(j.d);
                if (lastValue == null) {
                    lastValue = "";
                }
                // Repeating the last value does not change the count. It only refiles the value
                // when storage.c finds it under a key named other than name.
                if (((String) lastValue).equals(value)) {
                    Preferences.Key foundKey = storage.c(preferences, value);
                    if (foundKey != null && !foundKey.getName().equals(name)) {
                        synchronized (storage) {
                            storage.d(preferences, value);
                            Object storedSet = preferences.get(setKey);
                            if (storedSet == null) {
                                storedSet = new HashSet();
                            }
                            // Builds a new set from the stored one, adds the value and writes it
                            // back, instead of adding to the stored set in place.
                            HashSet updatedSet = new HashSet((Collection) storedSet);
                            updatedSet.add(value);
                            preferences.set(setKey, updatedSet);
                        }
                    }
                } else {
                    Preferences.Key countKey = j.c;
                    Object storedCount = preferences.get(countKey);
                    if (storedCount == null) {
                        storedCount = 0L;
                    }
                    long longValue = ((Long) storedCount).longValue();
                    // Only an exact hit triggers eviction. With 29 stored, 1 + 29 == 30, so one
                    // entry is removed; the count becomes 28 and then ends at 29 after the add
                    // below.
                    if (1 + longValue == 30) {
                        // Limit reached: drop the smallest stored entry across all sets
                        synchronized (storage) {
                            // Re-reads the count inside the lock, so the decrement starts from the
                            // current stored value.
                            Object currentCount = preferences.get(countKey);
                            if (currentCount == null) {
                                currentCount = 0L;
                            }
                            long countValue = ((Long) currentCount).longValue();
                            String oldestKeyName = "";
                            String oldestEntry = null;
                            Set oldestSet = new HashSet();
                            for (Map.Entry entry : (Set<Map.Entry>) (Set) preferences.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set entrySet = (Set) entry.getValue();
                                    for (String entryValue : (Set<String>) entrySet) {
                                        // compareTo keeps the lexicographically smallest string
                                        // across every set-valued preference, not just setKey;
                                        // between "abc" and "abd", "abc" is kept, and a tie keeps
                                        // the first one found.
                                        if (oldestEntry == null || oldestEntry.compareTo(entryValue) > 0) {
                                            oldestEntry = entryValue;
                                            oldestSet = entrySet;
                                            oldestKeyName = ((Preferences.Key) entry.getKey()).getName();
                                        }
                                    }
                                }
                            }
                            Set trimmedSet = new HashSet(oldestSet);
                            trimmedSet.remove(oldestEntry);
                            preferences.set(new Preferences.Key(oldestKeyName), trimmedSet);
                            Preferences.Key countKeyAgain = j.c;
                            // longValue now holds the reduced count, so the increment below brings
                            // the total back to the value it had before eviction.
                            longValue = countValue - 1;
                            preferences.set(countKeyAgain, Long.valueOf(longValue));
                        }
                    }
                    Object existingSet = preferences.get(setKey);
                    if (existingSet == null) {
                        existingSet = new HashSet();
                    }
                    HashSet newSet = new HashSet((Collection) existingSet);
                    newSet.add(value);
                    preferences.set(setKey, newSet);
                    // The count rises by one and j.d records the value, so an immediate repeat of
                    // the same value takes the branch above.
                    preferences.set(j.c, Long.valueOf(longValue + 1));
                    preferences.set(j.d, value);
                }
                return null;
        }
    }
}
