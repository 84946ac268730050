// Stands in for the transport runtime's event metadata row under its R8 name
// (com.google.android.datatransport.runtime.scheduling.persistence): a the name, b the value.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class g {
    public final String a;
    public final String b;

    public g(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
