/*
 * Wraps one private SharedPreferences file and stores string values in it, taking a fresh editor
 * for each call. The Context constructor must be used before any save method, because the
 * no-argument constructor leaves preferences null. Each write uses apply(), so it reaches memory
 * at once and reaches disk asynchronously.
 */
package com.norvalia.HelperLib;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.AppSettings;

public class SessionManage extends AppCompatActivity {
    /**
     * Keys carry the AppSettings.appName prefix; the literal key used by saveCurrentLog does not.
     */
    public static final String TOKEN_STATUS_KEY = AppSettings.appName + "_TokenStatus";
    public static final String TOKEN_KEY_KEY = AppSettings.appName + "_TokenKey";
    public static final String IS_SEND_TOKEN_KEY = AppSettings.appName + "_isSendToken";
    public static final String CUSTOMER_NUMBER_KEY = AppSettings.appName + "_CustomerNumber";
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;


    public SessionManage(Context context) {
        // IS_SEND_TOKEN_KEY also serves as the file name, so every save method writes into this
        // one file.
        preferences = context.getSharedPreferences(IS_SEND_TOKEN_KEY, Context.MODE_PRIVATE);
    }

    public SessionManage() {

    }

    /**
     * Stores values under any caller-chosen key, and a later call with the same name overwrites
     * it.
     */
    public final void saveValue(String name, String values) {
        editor = preferences.edit();
        editor.putString(name, values);
        editor.apply();
    }

    public final void saveTokenKey(String tokenkey) {
        editor = preferences.edit();
        editor.putString(TOKEN_KEY_KEY, tokenkey);
        editor.apply();
    }


    public final void saveCurrentLog(String value) {
        editor = preferences.edit();
        editor.putString("PREF_KEY_CURRENT_LOG", value);
        editor.apply();
    }

}
