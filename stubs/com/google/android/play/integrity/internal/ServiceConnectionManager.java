// Stands in for the service connection manager of the Play Integrity version the app was built
// with (R8 name l in com.google.android.play.integrity.internal, which the served integrity 1.6.0
// gives to another class): e the tasks waiting on the bound service, f the lock that guards them.
package com.google.android.play.integrity.internal;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionManager {
    public final Set e = new HashSet();
    public final Object f = new Object();
}
