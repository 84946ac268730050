package com.nornenix;

import android.content.Context;

/**
 * The RD service picked on the AEPS screens, kept as its position in the service list (the
 * service spinners of NPAeps and NPAepsFAAuthentication write it).
 */
public final class NPPreferences {

    private NPPreferences() {
    }

    public static int getRdServiceSelection(Context context) {
        return context.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE).getInt("KEY_DEV", 0);
    }
}
