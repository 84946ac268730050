// Stands in for Firebase's EventHandler under its R8 name (com.google.firebase.events).
package com.google.firebase.events;

public interface b {
    void a(Object event);
}
