// Stands in for Play Core's review service connection manager under its R8 name
// (com.google.android.play.core.review.internal): e the tasks waiting on the bound service, f the lock
// that guards them.
package com.google.android.play.core.review.internal;

import java.util.HashSet;
import java.util.Set;

public final class i {
    public final Set e = new HashSet();
    public final Object f = new Object();
}
