// Stands in for Firebase's Provider under its R8 name (com.google.firebase.inject).
package com.google.firebase.inject;

public interface c {
    Object get();
}
