/*
 * Relays broadcasts to LiveData observers. News text goes to BaseActivity.refreshLiveData, and a
 * balance flag posts the current SessionGlobals.balance, as a string, to HomePage.balanceLiveData.
 */
package com.dradazo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BalanceNewsReceiver extends BroadcastReceiver {
    public BalanceNewsReceiver() {
    }
    @Override
    public final void onReceive(Context context, Intent intent) {

        // isNews is checked first, so an intent carrying both flags delivers only the news.
        if (!intent.getBooleanExtra("isNews", false)) {
            // it's balance update
            if (intent.getBooleanExtra("isBal", false))
                HomePage.balanceLiveData.postValue("" + com.norvalia.SessionGlobals.balance);
        } else
            // it's news update
            BaseActivity.refreshLiveData.postValue(intent.getStringExtra("news"));
    }
}
