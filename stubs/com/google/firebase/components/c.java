// Stands in for Firebase's Component under its R8 name (com.google.firebase.components): a its
// name, b the types it provides, c its dependencies (l), d eager (1) or lazy (0), e 0 value /
// 1 set element, f the factory, g the event types it publishes.
package com.google.firebase.components;

import java.util.Set;

public final class c {
    public final String a;
    public final Set b;
    public final Set c;
    public final int d;
    public final int e;
    public final f f;
    public final Set g;

    public c(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, f factory, Set publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}
