// Stands in for a Firebase Messaging background call under its R8 name (com.google.firebase.messaging):
// b() works out the result.
package com.google.firebase.messaging;

public interface n {
    Object b() throws Exception;
}
