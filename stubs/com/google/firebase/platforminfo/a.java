// Stands in for Firebase's LibraryVersion under its R8 name (com.google.firebase.platforminfo):
// a the library name, b its version.
package com.google.firebase.platforminfo;

public final class a {
    public final String a;
    public final String b;

    public a(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.a = libraryName;
        this.b = version;
    }
}
