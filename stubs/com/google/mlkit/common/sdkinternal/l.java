// Stands in for ML Kit's SharedPrefManager under its R8 name (com.google.mlkit.common.sdkinternal):
// a the ML Kit preferences of the app, b the preference file's name.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;
import android.content.SharedPreferences;

public final class l {
    public static final Object b = "com.google.mlkit.internal";
    public final SharedPreferences a;

    public l(Context context) {
        this.a = context.getSharedPreferences((String) b, Context.MODE_PRIVATE);
    }
}
