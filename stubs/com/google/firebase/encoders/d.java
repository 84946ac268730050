// Stands in for Firebase's FieldDescriptor under its R8 name (com.google.firebase.encoders): a the
// field name, b its annotations by type.
package com.google.firebase.encoders;

import java.util.Map;

public final class d {
    public final String a;
    public final Map b;

    public d(String name, Map properties) {
        this.a = name;
        this.b = properties;
    }
}
