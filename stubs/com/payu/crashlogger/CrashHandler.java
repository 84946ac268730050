// Stands in for PayU's crash logger (com.payu.crashlogger.CrashHandler), which is not served: logs an uncaught
// exception of the screen it was made for and hands it on to the handler that was set before.
package com.payu.crashlogger;

import android.content.Context;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final int type;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", context.getClass().getName() + " (" + type + ") crashed", throwable);
        if (previous != null) previous.uncaughtException(thread, throwable);
    }
}
