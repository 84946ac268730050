// Stands in for Fabric's default logger under its R8 name: writes to the device log.
package com.airbnb.lottie.parser;

import android.util.Log;

public class l {

    public void b(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
