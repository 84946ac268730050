// SHELL
package com.airbnb.lottie.animation.keyframe;

public class e {
}
