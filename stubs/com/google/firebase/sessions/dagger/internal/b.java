// Stands in for Firebase Sessions' dagger Provider under its R8 name (com.google.firebase.sessions.dagger.internal).
package com.google.firebase.sessions.dagger.internal;

public interface b {
    Object get();
}
