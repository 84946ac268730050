// Stands in for the registrar provider of Firebase's ComponentDiscovery under its R8 name
// (com.google.firebase.components): a the registrar class name found in the service metadata.
package com.google.firebase.components;

public final class e {
    public final String a;
    public final int b;

    public e(String registrarName, int kind) {
        this.a = registrarName;
        this.b = kind;
    }
}
