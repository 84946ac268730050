// Stands in for Firebase's installation RegistrationStatus under its R8 name (com.google.firebase.installations.local).
package com.google.firebase.installations.local;

public enum c {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
