// Stands in for the transport runtime's TransportContext under its R8 name
// (com.google.android.datatransport.runtime): a the backend name, b the extras, c the priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public final class i {
    public final String a;
    public final byte[] b;
    public final Priority c;

    public i(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    /** A new builder, at the default priority. */
    public static com.cashfree.pg.image_caching.b a() {
        com.cashfree.pg.image_caching.b builder = new com.cashfree.pg.image_caching.b();
        builder.d_3 = Priority.DEFAULT;
        return builder;
    }

    /** The same context at another priority. */
    public i b(Priority priority) {
        return new i(a, b, priority);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof i)) {
            return false;
        }
        i that = (i) other;
        return a.equals(that.a) && java.util.Arrays.equals(b, that.b) && c == that.c;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 1000003 ^ java.util.Arrays.hashCode(b)) * 1000003 ^ c.hashCode();
    }
}
