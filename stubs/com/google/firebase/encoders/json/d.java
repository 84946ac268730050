// Stands in for Firebase's JSON encoder settings under their R8 name (com.google.firebase.encoders.json):
// a the object encoders by class, b the value encoders by class, c the fallback encoder, d whether
// null values are left out.
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.Map;

public final class d {
    public final Map a;
    public final Map b;
    public final ObjectEncoder c;
    public final boolean d;

    public d(Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallbackEncoder;
        this.d = ignoreNullValues;
    }
}
