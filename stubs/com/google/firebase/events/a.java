// Stands in for Firebase's event Publisher under its R8 name (com.google.firebase.events).
package com.google.firebase.events;

public interface a {
    void a(Object event);
}
