// Stands in for Firebase Sessions' RemoteSettings under its R8 name (com.google.firebase.sessions.settings):
// the installations, app info, settings fetcher and lazily opened settings store it reads settings with.
package com.google.firebase.sessions.settings;

import com.google.firebase.sessions.dagger.Lazy;

public final class e {
    public final com.google.firebase.installations.e a;
    public final com.google.firebase.sessions.b b;
    public final g c;
    public final Lazy d;

    public e(com.google.firebase.installations.e installations, com.google.firebase.sessions.b appInfo, g fetcher, Lazy settingsStore) {
        this.a = installations;
        this.b = appInfo;
        this.c = fetcher;
        this.d = settingsStore;
    }
}
