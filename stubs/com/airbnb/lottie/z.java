// Stands in for Lottie's LottieDrawable under its R8 name (com.airbnb.lottie): p the composition
// layer it draws, b its animator, N the lock held while the layer's progress is set.
package com.airbnb.lottie;

import java.util.concurrent.Semaphore;

public final class z {
    public final Semaphore N = new Semaphore(1);
    public com.airbnb.lottie.model.layer.e p;
    public final A b = new A();

    /** The drawable's animator: a() is how far the animation has run, 0 to 1. */
    public static final class A {
        public float c;

        public float a() {
            return c;
        }
    }
}
