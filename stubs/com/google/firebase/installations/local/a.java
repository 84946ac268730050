// Stands in for Firebase's PersistedInstallationEntry under its R8 name (com.google.firebase.installations.local).
package com.google.firebase.installations.local;

public final class a {
    /** The entry every builder starts from: no id, ATTEMPT_MIGRATION, zero times. */
    public static final a h = new a(null, PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION, null, null, 0L, 0L, null);
    public final String a_4;
    public final PersistedInstallation.RegistrationStatus b;
    public final String c_3;
    public final String d;
    public final long e;
    public final long f;
    public final String g;

    public a(String firebaseInstallationId, PersistedInstallation.RegistrationStatus registrationStatus, String authToken, String refreshToken,
             Long expiresInSecs, Long tokenCreationEpochInSecs, String fisError) {
        this.a_4 = firebaseInstallationId;
        this.b = registrationStatus;
        this.c_3 = authToken;
        this.d = refreshToken;
        this.e = expiresInSecs.longValue();
        this.f = tokenCreationEpochInSecs.longValue();
        this.g = fisError;
    }
}
