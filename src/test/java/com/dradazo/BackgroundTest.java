package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import backend.Backend;
import com.dradazo.PushNotification.MessagingService;
import com.dradazo.PushNotification.RegistrationIntentService;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Work the app does without a screen: push messages and token refreshes. */
@RunWith(AppTestRunner.class)
public class BackgroundTest {
  @Before
  public void freshServer() {
    Backend.start();
    Backend.reset();
  }

  @Test
  public void pushMessageIsShownAndUpdatesTheBalance() {
    TestSupport.logIn("RT1001", "Retail123");
    MessagingService service = Robolectric.setupService(MessagingService.class);
    Bundle push = new Bundle();
    push.putString("gcm.n.e", "1");
    push.putString("gcm.n.title", "Recharge Successful");
    push.putString("gcm.n.body", "Jio 9876512345 Rs 199 done (BAL:4801.00)");

    service.onMessageReceived(new RemoteMessage(push));
    ShadowLooper.idleMainLooper();

    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    Notification shown = shadowOf(manager).getNotification(1);
    assertEquals("Recharge Successful", shadowOf(shown).getContentTitle().toString());
    assertEquals("Jio 9876512345 Rs 199 done (BAL:4801.00)", shadowOf(shown).getContentText().toString());
    assertEquals("4801.00", com.google.firebase.b.e_2);
  }

  @Test
  public void newPushTokenStartsItsRegistration() {
    MessagingService service = Robolectric.setupService(MessagingService.class);
    service.onNewToken("token-from-play-services");

    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
  }
}
