// Stands in for Lottie's CompositionLayer under its R8 name (com.airbnb.lottie.model.layer): r
// sets how far the animation has run.
package com.airbnb.lottie.model.layer;

public class e {
    public float a;

    public void r(float progress) {
        this.a = progress;
    }
}
