// Stands in for the value R8 merged under this name (com.airbnb.lottie): the fixed value a Lottie
// value callback hands back.
package com.airbnb.lottie;

public final class K {
    public final Object a;

    public K(Object value) {
        this.a = value;
    }
}
