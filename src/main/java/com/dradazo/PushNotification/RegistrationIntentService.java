/*
 * IntentService that, each time it is started, sends a local "token_send" broadcast with its
 * success_dialog and progressNeed flags set to false. MessagingService starts it whenever Firebase
 * issues a new token. If sending fails, it logs the exception to Crashlytics and writes false
 * under SessionManage.TOKEN_STATUS_KEY.
 */
package com.dradazo.PushNotification;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.HelperLib.SessionManage;
import com.crashlytics.android.Crashlytics;

public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";
    com.norvalia.HelperLib.SessionManage session;

    public RegistrationIntentService() {
        super(TAG);
    }

    /**
     * Broadcasts the token_send event locally with its dialog and progress flags set to false.
     *
     * @param intent The {@link Intent} that started the service.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        // onHandleIntent runs on the IntentService worker thread, and the service stops itself
        // once the method returns.
        try {
            Intent registrationComplete = new Intent("token_send");
            registrationComplete.putExtra("success_dialog", false);
            registrationComplete.putExtra("progressNeed", false);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(registrationComplete);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            SessionManage session = this.session;
            session.editor = session.preferences.edit();
            // A failed broadcast is recorded as a false token status in the session preferences,
            // applied asynchronously.
            session.editor.putBoolean(SessionManage.TOKEN_STATUS_KEY, false);
            session.editor.apply();
        }
    }
}
