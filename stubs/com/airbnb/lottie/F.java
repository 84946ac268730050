// SHELL
package com.airbnb.lottie;

public class F {
}
