// Stands in for Firebase's event publisher that a component gets instead of the container's own
// (com.google.firebase.components): events published through it are handed to the listeners
// subscribed to their type. Its class also marks an unqualified name (see t).
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class u implements com.google.firebase.events.a {
    private final Map a = new HashMap();

    /** Subscribes a handler to events of the given type. */
    public synchronized void b(Class type, com.google.firebase.events.b handler) {
        List handlers = (List) a.get(type);
        if (handlers == null) {
            handlers = new ArrayList();
            a.put(type, handlers);
        }
        handlers.add(handler);
    }

    @Override
    public void a(Object event) {
        List handlers;
        synchronized (this) {
            handlers = (List) a.get(event.getClass());
            handlers = handlers == null ? new ArrayList() : new ArrayList(handlers);
        }
        for (Object handler : handlers) {
            ((com.google.firebase.events.b) handler).a(event);
        }
    }
}
