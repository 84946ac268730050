// Stands in for Firebase's Qualified under its R8 name (com.google.firebase.components): a type,
// optionally with a qualifier annotation.
package com.google.firebase.components;

public final class t {
    public final Class a;
    public final Class b;

    public t(Class qualifier, Class type) {
        this.a = qualifier;
        this.b = type;
    }

    /** The unqualified name of a type. */
    public static t a(Class type) {
        return new t(u.class, type);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof t)) {
            return false;
        }
        t that = (t) other;
        return b.equals(that.b) && a.equals(that.a);
    }

    @Override
    public int hashCode() {
        return b.hashCode() * 1000003 ^ a.hashCode();
    }

    @Override
    public String toString() {
        if (a == u.class) {
            return b.getName();
        }
        return "@" + a.getName() + " " + b.getName();
    }
}
