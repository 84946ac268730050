// Stands in for Lottie's Logger under its R8 name (com.airbnb.lottie.utils): a() a debug line whose
// text was stripped at build time, b() a warning handed to Lottie's own logger.
package com.airbnb.lottie.utils;

public final class c {
    public static void a() {
    }

    public static void b(String message) {
        Logger.warning(message);
    }
}
