// Stands in for Play Core's internal provider contract under its R8 name (com.google.android.play.core.appupdate.internal).
package com.google.android.play.core.appupdate.internal;

public interface c {
    Object zza();
}
