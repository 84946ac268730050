// Stands in for Firebase Sessions' ApplicationInfo under its R8 name (com.google.firebase.sessions).
package com.google.firebase.sessions;

public final class b {
}
