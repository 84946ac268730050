// Stands in for Firebase's UserAgentPublisher under its R8 name (com.google.firebase.platforminfo):
// a() lists the libraries as name/version pairs separated by spaces.
package com.google.firebase.platforminfo;

import java.util.Set;

public final class b {
    public final String a;
    public final c b;

    public b(Set libraryVersions, c registrar) {
        StringBuilder sb = new StringBuilder();
        for (Object item : libraryVersions) {
            a version = (a) item;
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(version.a).append('/').append(version.b);
        }
        if (registrar != null && registrar.b_3 instanceof Set) {
            for (Object item : (Set) registrar.b_3) {
                a version = (a) item;
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(version.a).append('/').append(version.b);
            }
        }
        this.a = sb.toString();
        this.b = registrar;
    }

    public String a() {
        return a;
    }
}
