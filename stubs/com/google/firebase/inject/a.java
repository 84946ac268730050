// Stands in for Firebase's Deferred handler under its R8 name (com.google.firebase.inject).
package com.google.firebase.inject;

public interface a {
    void e(Provider provider);
}
