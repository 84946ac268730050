/*
 * Handles Firebase Cloud Messaging pushes that carry a notification payload. It searches the body
 * for a "(BAL:...)" tag, stores the number found in SessionGlobals.balance on the main thread and
 * broadcasts a balance update. It then hands the body to the payment listener and posts it as a
 * system notification. When a new token arrives it starts RegistrationIntentService. The parsed
 * balance is kept in a static field that every instance shares.
 */
package com.dradazo.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.dradazo.upiCollectDialog.ApiResponseListener;
import com.dradazo.upiCollectDialog.PaymentEventManager;
import com.dradazo.upiCollectDialog.PaymentEventManager$PaymentListener;
import com.dradazo.upiCollectDialog.UPICollectBottomSheet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Static and never cleared here; a message without a BAL tag does not post the previous
     * balance again.
     */
    static String update_bal = "";
    /**
     * Matches "(BAL:", an optional space, a number with an optional decimal part, an optional "|",
     * then a further digit run with an optional decimal part, and ")". The second digit run is
     * required, so the tag needs at least two digits in all. For example "(BAL: 1500.50)" matches
     * and "(BAL:5)" does not.
     */
    static String pattern = "\\(BAL:\\s?(([0-9]+)(\\.\\d+)?)\\|?([0-9]+)(\\.\\d+)?\\)";
    /**
     * Recompiled from pattern on every message that has a notification payload.
     */
    Pattern p;

    /**
     * Passes the message to the payment listener and shows it as a notification.
     *
     * @param body  Message received from server.
     * @param title Notification title.
     */
    private void sendNotification(String body, String title) {

        // The cast requires the registered listener to be a UPICollectBottomSheet or null.
        PaymentEventManager$PaymentListener listener = (UPICollectBottomSheet) PaymentEventManager.instance.listener;
        if (listener != null) {
            listener.onPaymentNotification(body);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = "merchant_channel_id";
        String description = "Merchant Channel";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(channel, description, importance);
        mChannel.setDescription("send notification for the updates");
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        notificationManager.createNotificationChannel(mChannel);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id must equal the one created just above, or the notification has no channel
        // to post to.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "merchant_channel_id");
        notificationBuilder.setSmallIcon(CommonIds.icon);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), CommonIds.icon));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setSound(soundUri);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        // The fixed id 1 means each new notification replaces the one still showing instead of
        // stacking.
        notificationManager.notify(1, notificationBuilder.build());
    }


    /**
     * This function will parse message received from fcm and fetch balance details from notification message
     *
     * @param remoteMessage Message received from fcm server.
     */
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        try {
            // Data-only messages with no notification payload are ignored entirely: no balance
            // update and no notification.
            if (remoteMessage.getNotification() != null) {
                p = Pattern.compile(pattern);
                // A null body is matched as an empty string, so no balance is found.
                Matcher m = p.matcher(remoteMessage.getNotification().getBody() == null ? "" : (String) remoteMessage.getNotification().getBody());
                boolean found = m.find();
                if (found) {
                    // The whole match loses its "(BAL:" prefix and ")" suffix. For example "(BAL:
                    // 1500.50)" becomes " 1500.50", which is trimmed to "1500.50" later, and
                    // "(BAL:100|200)" yields "100|200".
                    update_bal = m.group().replace("(BAL:", "").replace(")", "");
                }
                if (found && !(update_bal == null || update_bal.isEmpty())) {
                    // The balance write and the broadcast are posted to the main looper so they
                    // run on the UI thread. The message number passed is never read.
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message message) {
                            // Every path here assigns the same trimmed value, so the wallets
                            // setting does not change the result.
                            if (com.norvalia.SessionGlobals.wallets == 2)
                                com.norvalia.SessionGlobals.balance = update_bal.trim();
                            else
                                com.norvalia.SessionGlobals.balance = update_bal.trim();
                            com.norvalia.SessionGlobals.balance = update_bal.trim();
                            // Runs only after the new balance is stored, so receivers of the
                            // broadcast read the updated value.
                            BasePage.broadcastBalanceUpdate(getBaseContext());
                        }
                    }.sendEmptyMessage(1);

                }
                // The notification is posted whether or not a balance tag was found.
                sendNotification((String) remoteMessage.getNotification().getBody(), (String) remoteMessage.getNotification().getTitle());
            }
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught and logged to Crashlytics; any other
            // exception leaves the method.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onNewToken(String s) {
        // The new token string is not passed on; the service is started with an intent that has no
        // extras.
        Intent service = new Intent(this, RegistrationIntentService.class);
        startService(service);
    }


}
