// Stands in for Firebase's event publisher that a component gets in place of the container's own
// (com.google.firebase.components): events published through it go on to the container's
// publisher. Its class also marks an unqualified name (see t).
package com.google.firebase.components;

public final class u implements com.google.firebase.events.a {
    private final com.google.firebase.events.a a;

    public u(com.google.firebase.events.a publisher) {
        this.a = publisher;
    }

    @Override
    public void a(Object event) {
        a.a(event);
    }
}
