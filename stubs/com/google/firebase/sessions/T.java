// Stands in for Firebase Sessions' SessionFirelogPublisherImpl under its R8 name (com.google.firebase.sessions):
// the app, installations, settings, event logger and background context it publishes sessions with.
package com.google.firebase.sessions;

import com.google.firebase.FirebaseApp;

import kotlin.coroutines.CoroutineContext;

public final class T {
    public final FirebaseApp a;
    public final com.google.firebase.installations.e b;
    public final com.google.firebase.sessions.settings.j c;
    public final l d;
    public final CoroutineContext e;

    public T(FirebaseApp app, com.google.firebase.installations.e installations,
            com.google.firebase.sessions.settings.j settings, l eventLogger, CoroutineContext backgroundDispatcher) {
        this.a = app;
        this.b = installations;
        this.c = settings;
        this.d = eventLogger;
        this.e = backgroundDispatcher;
    }
}
