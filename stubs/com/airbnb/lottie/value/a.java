// SHELL
package com.airbnb.lottie.value;

public class a {
}
