/*
 * Builds app-prefixed preference keys for the money-transfer flow and stores the sender details
 * and service status flags under them. The send-token key also names the private preferences file.
 * The send screen reads preferences directly, for example the sender mobile and the IMPS and NEFT
 * status values, and saveTransferState writes all eight values in one edit.
 */
package com.solritra.nppmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvalia.LocationPermissionActivity;

// Manages the money transfer SharedPreferences
public final class TransferPrefs {
    // Preference keys
    public static final String IS_SEND_TOKEN_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_isSendToken");
    /**
     * Each key is the com.norvalia.AppSettings.appName prefix plus a fixed suffix. For
     * example, a prefix "X" gives "X_Sender_No_KEY". Keys are built once at class load and keep
     * the prefix value from that moment.
     */
    public static final String SENDER_NO_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_Sender_No_KEY");
    /**
     * The send flow reads this key with an empty default, so an unsaved sender mobile goes into
     * requests as an empty string.
     */
    public static final String SENDER_MOB_NO_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_Sender_Mob_No_KEY");
    public static final String SENDER_NAME_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_Sender_Name_KEY");
    public static final String SENDER_LIMIT_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_Sender_Limit_KEY");
    public static final String VERIFY_CHARGE_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_Verify_Charge_KEY");
    /**
     * The IMPS and NEFT status values are read together on send. When both are 0, or were never
     * saved, transfers are refused.
     */
    public static final String IMPS_STATUS_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_IMPS_Status_KEY");
    public static final String NEFT_STATUS_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_NEFT_Status_KEY");
    public static final String LOCATION_ENABLE_KEY = com.norvalia.StringJoin.appendAndGet(new StringBuilder(),
            com.norvalia.AppSettings.appName, "_LOCATION_Enable_KEY");
    /**
     * The field is public because the send screen calls getInt and getString on it directly.
     */
    public final SharedPreferences preferences;

    // Editor instance
    public SharedPreferences.Editor editor;

    /**
     * The context must be a LocationPermissionActivity. MODE_PRIVATE keeps the file readable only
     * by this app.
     */
    public TransferPrefs(LocationPermissionActivity context) {
        // The send-token key serves as the preferences file name
        this.preferences = context.getSharedPreferences(IS_SEND_TOKEN_KEY, Context.MODE_PRIVATE);
    }

    // Function to save values
    public void saveTransferState(int senderNo,
                              String senderMobNo,
                              String senderName,
                              String senderLimit,
                              String verifyCharge,
                              int impsStatus,
                              int neftStatus, int locationEnable) {
        // Each call opens a fresh editor and also keeps it in the editor field.
        editor = preferences.edit();
        // Sender number and the three status flags are stored as ints. The rest are strings, so
        // readers must use the matching getter type.
        editor.putInt(SENDER_NO_KEY, senderNo);
        editor.putString(SENDER_MOB_NO_KEY, senderMobNo);
        editor.putString(SENDER_NAME_KEY, senderName);
        editor.putString(SENDER_LIMIT_KEY, senderLimit);
        editor.putString(VERIFY_CHARGE_KEY, verifyCharge);
        editor.putInt(IMPS_STATUS_KEY, impsStatus);
        editor.putInt(NEFT_STATUS_KEY, neftStatus);
        editor.putInt(LOCATION_ENABLE_KEY, locationEnable);
        // apply updates the in-memory values at once and writes to disk in the background. Every
        // call overwrites all eight keys, including any a caller passes empty.
        editor.apply();
    }
}
