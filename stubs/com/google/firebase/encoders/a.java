// Stands in for Firebase's DataEncoder under its R8 name (com.google.firebase.encoders): f turns a
// value into its encoded text.
package com.google.firebase.encoders;

public interface a {
    String f(Object value);
}
