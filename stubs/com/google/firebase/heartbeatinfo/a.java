// Stands in for Firebase's HeartBeatResult under its R8 name (com.google.firebase.heartbeatinfo):
// a the user agent, b the dates it was seen on.
package com.google.firebase.heartbeatinfo;

import java.util.List;

public final class a {
    public final String a;
    public final List b;

    public a(String userAgent, List dates) {
        this.a = userAgent;
        this.b = dates;
    }
}
