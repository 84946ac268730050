package com.solritra.dmrcmnmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

public final class SenderPrefs {
    public final SharedPreferences preferences;

    public static final String isSendTokenKey  = com.google.android.play.core.appupdate.b.d + "_isSendToken";
    public static final String senderNoKey     = com.google.android.play.core.appupdate.b.d + "_Sender_No_KEY";
    public static final String senderMobNoKey  = com.google.android.play.core.appupdate.b.d + "_Sender_Mob_No_KEY";
    public static final String senderNameKey   = com.google.android.play.core.appupdate.b.d + "_Sender_Name_KEY";
    public static final String senderLimitKey  = com.google.android.play.core.appupdate.b.d + "_Sender_Limit_KEY";
    public static final String verifyChargeKey = com.google.android.play.core.appupdate.b.d + "_Verify_Charge_KEY";
    public static final String impsStatusKey   = com.google.android.play.core.appupdate.b.d + "_IMPS_Status_KEY";
    public static final String neftStatusKey   = com.google.android.play.core.appupdate.b.d + "_NEFT_Status_KEY";
    public static final String locationEnableKey   = com.google.android.play.core.appupdate.b.d + "_LOCATION_Enable_KEY";

    public SharedPreferences.Editor editor;

    public SenderPrefs(DMRCMNBasePage context) {
        this.preferences = context.getSharedPreferences(isSendTokenKey, Context.MODE_PRIVATE);
    }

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
