// Stands in for Firebase's Dependency under its R8 name (com.google.firebase.components): a_4 the
// type needed, b_3 0 optional / 1 required / 2 a set, c 0 direct / 1 provider / 2 deferred.
package com.google.firebase.components;

public final class l {
    public final t a_4;
    public final int b_3;
    public final int c;

    public l(t anInterface, int type, int injection) {
        this.a_4 = anInterface;
        this.b_3 = type;
        this.c = injection;
    }
}
