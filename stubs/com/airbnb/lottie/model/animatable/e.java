// Stands in for Lottie's AnimatableValue under its R8 name (com.airbnb.lottie.model.animatable):
// d() the animation of the keyframes, e() the keyframes, g() whether the value never changes.
package com.airbnb.lottie.model.animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface e {
    BaseKeyframeAnimation d();

    List e();

    boolean g();
}
