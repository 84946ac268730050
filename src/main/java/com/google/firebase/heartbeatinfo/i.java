/*
 * Sets key j.b to the captured long in the MutablePreferences it is given and returns null,
 * leaving other keys as they are.
 */
package com.google.firebase.heartbeatinfo;

import kotlin.jvm.functions.Function1;

public final class i implements Function1 {
    public final long a;

    public i(long value) {
        this.a = value;
    }

    @Override
    public final Object invoke(Object preferences) {
        ((androidx.datastore.preferences.core.MutablePreferences) preferences).set(j.b, this.a);
        return null;
    }
}
