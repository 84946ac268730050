// SHELL
package com.airbnb.lottie.model.animatable;

public interface e {
}
