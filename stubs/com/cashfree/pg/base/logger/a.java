// Stands in for the Cashfree SDK's logger under its R8 name (com.cashfree.pg.base.logger): c()
// the shared logger; a logs at debug level, b at error level, to the device log.
package com.cashfree.pg.base.logger;

import android.util.Log;

public final class a {
    private static final a d = new a();

    public static a c() {
        return d;
    }

    public void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
