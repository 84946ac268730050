// Stands in for Firebase's InstallationTokenResult under its R8 name (com.google.firebase.installations):
// a is the auth token.
package com.google.firebase.installations;

public final class a {
    public final String a;

    public a(String token) {
        this.a = token;
    }
}
