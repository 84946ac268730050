/*
 * Saves the current sender's details to a private SharedPreferences file in one batch. Every key,
 * and the file name, begins with AppSettings.appName.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

public final class SenderPrefs {
    public final SharedPreferences preferences;

    public static final String isSendTokenKey  = com.norvalia.AppSettings.appName + "_isSendToken";
    public static final String senderNoKey     = com.norvalia.AppSettings.appName + "_Sender_No_KEY";
    public static final String senderMobNoKey  = com.norvalia.AppSettings.appName + "_Sender_Mob_No_KEY";
    public static final String senderNameKey   = com.norvalia.AppSettings.appName + "_Sender_Name_KEY";
    public static final String senderLimitKey  = com.norvalia.AppSettings.appName + "_Sender_Limit_KEY";
    public static final String verifyChargeKey = com.norvalia.AppSettings.appName + "_Verify_Charge_KEY";
    public static final String impsStatusKey   = com.norvalia.AppSettings.appName + "_IMPS_Status_KEY";
    public static final String neftStatusKey   = com.norvalia.AppSettings.appName + "_NEFT_Status_KEY";
    public static final String locationEnableKey   = com.norvalia.AppSettings.appName + "_LOCATION_Enable_KEY";

    /**
     * Replaced by a fresh editor on each save.
     */
    public SharedPreferences.Editor editor;

    public SenderPrefs(DMRCMNBasePage context) {
        // The isSendToken key string is used as the file name here, not as a stored key.
        // MODE_PRIVATE limits the file to this app.
        this.preferences = context.getSharedPreferences(isSendTokenKey, Context.MODE_PRIVATE);
    }

    /**
     * Writes all eight values through one editor and applies them; apply returns at once and
     * writes to disk in the background. Sender id and the three flags are stored as ints and the
     * rest as strings, so reads must use matching getters, or SharedPreferences throws
     * ClassCastException.
     */
    public final void saveSenderDetails(int senderId, String senderMobile, String senderName, String senderLimit, String verifyCharge, int impsEnabled,int neftdisabled,int locationEnable) {
        editor = preferences.edit();
        editor.putInt(senderNoKey, senderId);
        editor.putString(senderMobNoKey, senderMobile);
        editor.putString(senderNameKey, senderName);
        editor.putString(senderLimitKey, senderLimit);
        editor.putString(verifyChargeKey, verifyCharge);
        editor.putInt(impsStatusKey, impsEnabled);
        editor.putInt(neftStatusKey,neftdisabled);
        editor.putInt(locationEnableKey,locationEnable);
        editor.apply();
    }
}
