/*
 * Reacts to connectivity broadcasts. When the active network is connected and a stored token
 * exists whose status flag is still false, it sends an in-app "token_send" broadcast with both
 * dialog flags set to false. Without a connection it only logs, and only when the broadcast marks
 * no connectivity. Any exception is printed and logged to Crashlytics.
 */
package com.dradazo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.HelperLib.SessionManage;
import com.crashlytics.android.Crashlytics;

public class NetworkStateReceiver extends BroadcastReceiver
{

    public SessionManage sessionManage;


    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Bundle extras = intent.getExtras();
        // Broadcasts that carry no extras are ignored entirely.
        if (extras != null) {
            try {
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network, and the null
                // test below covers that case.
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    // A new SessionManage is created on each connected broadcast and kept in the
                    // field.
                    sessionManage = new SessionManage(context);

                    // For example, a stored token "abc" with status false triggers the broadcast.
                    // Status true, or an empty token, sends nothing.
                    if (!sessionManage.preferences.getString(SessionManage.TOKEN_KEY_KEY, "").isEmpty()
                            && !sessionManage.preferences.getBoolean(SessionManage.TOKEN_STATUS_KEY, false)) {

                        Intent intent1 = new Intent("token_send");

                        //add data with the inteant, so you can access it from receiver part.

                        intent1.putExtra("success_dialog", false);
                        intent1.putExtra("progressNeed", false);

                        //now send the braodcast
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);


                    }

                } else if (extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    Log.d(NetworkStateReceiver.class.getSimpleName(), "There's no network connectivity");
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
                Crashlytics.logException(npe);
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }


    }
}
