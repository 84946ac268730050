// Stands in for the Crashlytics kit (com.crashlytics.android): reports go to the device log only.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics extends io.fabric.sdk.android.g {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Non-fatal exception", throwable);
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }
}
