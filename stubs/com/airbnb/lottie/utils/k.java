// SHELL
package com.airbnb.lottie.utils;

public class k {
}
