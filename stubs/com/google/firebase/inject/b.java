// Stands in for Firebase's Deferred under its R8 name (com.google.firebase.inject): the handler
// runs once the value is available.
package com.google.firebase.inject;

public interface b {
    void a(a handler);
}
