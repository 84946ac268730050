// Stands in for Firebase Sessions' SessionsSettings under its R8 name (com.google.firebase.sessions.settings).
package com.google.firebase.sessions.settings;

public final class j {
}
