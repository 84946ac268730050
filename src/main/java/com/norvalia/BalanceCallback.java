/*
 * Reacts to a string result by showing the SessionGlobals balance in a success dialog when
 * showBalance is set, then broadcasting a balance update through BasePage in either case; the
 * string passed to run is not used.
 */
package com.norvalia;

import android.content.Context;

import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;

public final class BalanceCallback implements StringCallback {
    public final Context context;
    public final boolean showBalance;
    public BalanceCallback(Context context,boolean showBalance) {
        this.showBalance=showBalance;
        this.context = context;
    }
    @Override  public void run(String v){
        if(showBalance){
            String message = "Your Current Balance is " + com.norvalia.SessionGlobals.balance;
            BasePage.showMessageDialog(CommonIds.success,context,message);
        }
        BasePage.broadcastBalanceUpdate(context);

    }
}
