// SHELL
package com.airbnb.lottie.model.layer;

public class e {
}
