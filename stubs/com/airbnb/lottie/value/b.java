// Stands in for Lottie's LottieFrameInfo under its R8 name (com.airbnb.lottie.value): the frames,
// values and progress of the keyframe being drawn.
package com.airbnb.lottie.value;

public final class b {
    public float a;
    public float b;
    public Object c;
    public Object d;
    public float e;
    public float f;
    public float g;
}
