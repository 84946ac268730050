// Stands in for Firebase's PersistedInstallationEntry under its R8 name (com.google.firebase.installations.local).
package com.google.firebase.installations.local;

public final class a {
    public final String a;
    public final c b;
    public final String c;
    public final String d;
    public final long e;
    public final long f;
    public final String g;

    public a(String firebaseInstallationId, c registrationStatus, String authToken, String refreshToken,
             Long expiresInSecs, Long tokenCreationEpochInSecs, String fisError) {
        this.a = firebaseInstallationId;
        this.b = registrationStatus;
        this.c = authToken;
        this.d = refreshToken;
        this.e = expiresInSecs.longValue();
        this.f = tokenCreationEpochInSecs.longValue();
        this.g = fisError;
    }
}
