/*
 * Receives the result of a logout request through Volley and, on success or error alike, runs the
 * same local teardown: it clears a shared static value, disables the NetworkStateReceiver
 * component, calls the request queue with the "Logout" tag, dismisses the progress dialog, opens
 * LoginActivity and finishes the current activity. Success also shows a "Logging Out" toast, so
 * the user is signed out locally even when the server call fails.
 */
package com.dradazo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import java.util.HashMap;

public final class LogoutCallback implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    /**
     * Must be an Activity: both callbacks cast it to finish the screen, and any other Context
     * throws ClassCastException.
     */
    public final Context context;

    public LogoutCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.android.volley.VolleyLog.d("PayUMoneySDK Sample", "Error: " + volleyError.getMessage());

        com.google.mlkit.vision.common.internal.c.e_2 = null;
        Boolean isEnabled = BaseActivity.isEnabled;

        /* Disable Network Monitoring */
        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the process alive while the component is disabled, so the steps
        // after it still run.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        AppController.getInstance().getRequestQueue().b("Logout");
        BasePage.dismissProgress();
        Intent i = new Intent(context, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity instance in its task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
        ((Activity) context).finish();
    }

    @Override
    public void onResponse(Object responseObject) {
        // The listener must be attached to a request that delivers a String, or this cast fails.
        String s = (String) responseObject;
        Toast.makeText(context, "Logging Out ... ", Toast.LENGTH_SHORT).show();
        HashMap requestCache = BasePage.requestCache;
        Log.d("PayUMoneySDK Sample", s);
        com.google.mlkit.vision.common.internal.c.e_2 = null;
        Boolean isEnabled = BaseActivity.isEnabled;
        /* Disable Network Monitoring */
        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        AppController.getInstance().getRequestQueue().b("Logout");
        BasePage.dismissProgress();
        Intent i = new Intent(context, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
        ((Activity) context).finish();
    }
}
