// SHELL
package com.airbnb.lottie.network;

public class a {
}
