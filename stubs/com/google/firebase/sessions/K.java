// Stands in for the mapping step of Firebase Sessions' data flow under its R8 name
// (com.google.firebase.sessions): turns one upstream value into the value passed on.
package com.google.firebase.sessions;

public interface K {
    Object a(Object value);
}
