package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import backend.Backend;
import backend.State;
import com.dradazo.PushNotification.MessagingService;
import com.dradazo.PushNotification.RegistrationIntentService;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Work the app does without a screen: push messages, token refreshes, the update check, location tracking, the network-state receiver and the crash handler. */
@RunWith(AppTestRunner.class)
public class BackgroundTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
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
    assertEquals("4801.00", com.norvalia.SessionGlobals.balance);
  }

  @Test
  public void newPushTokenStartsItsRegistration() {
    MessagingService service = Robolectric.setupService(MessagingService.class);
    service.onNewToken("token-from-play-services");

    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void noUpdateFromPlayLetsTheLoginGoOnToHome() {
    server.byLogin("RT1001").deviceOtp = false;
    LoginActivity login = TestSupport.loginScreen();
    ShadowLooper.idleMainLooper();

    assertEquals("Unable to check update", ShadowLog.getLogsForTag("AppUpdateManager").get(0).msg);
    assertNull(shadowOf(login).getNextStartedActivity());
    TestSupport.typeAndLogin(login, "RT1001", "Retail123");
    assertEquals(HomePage.class.getName(), TestSupport.next(login).getComponent().getClassName());
  }

  @Test
  public void locationFixIsKeptAndSentWithTheLogin() {
    server.byLogin("RT1001").deviceOtp = false;
    LoginActivity login = TestSupport.loginScreen();
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(26.4499);
    fix.setLongitude(74.6399);
    fix.setAccuracy(12f);
    login.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));

    assertEquals("26.4499", com.norvalia.SessionGlobals.latitude);
    assertEquals("74.6399", com.norvalia.SessionGlobals.longitude);
    assertEquals("12.0", com.norvalia.SessionGlobals.accuracy);
    TestSupport.typeAndLogin(login, "RT1001", "Retail123");
    TestSupport.next(login);
    State.Login session = server.logins.get(server.logins.size() - 1);
    assertEquals("26.4499", session.lat);
    assertEquals("74.6399", session.lng);
  }

  @Test
  public void aTokenNotYetPostedIsSentWhenTheNetworkComesBack() {
    Context app = RuntimeEnvironment.getApplication();
    new com.norvalia.HelperLib.SessionManage(app).saveTokenKey("token-from-play-services");
    Intent[] sent = new Intent[1];
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        sent[0] = intent;
      }
    }, new android.content.IntentFilter("token_send"));

    Intent change = new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
    change.putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
    new NetworkStateReceiver().onReceive(app, change);
    ShadowLooper.idleMainLooper();

    assertEquals(false, sent[0].getBooleanExtra("success_dialog", true));
    assertEquals(false, sent[0].getBooleanExtra("progressNeed", true));
  }

  @Test
  public void aCrashTurnsTheNetworkReceiverOffAndGoesOnToTheSystemHandler() {
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    Throwable[] passedOn = new Throwable[1];
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> passedOn[0] = error);
    try {
      HomePage home = HomeTest.home("RT1001", "Retail123");
      RuntimeException crash = new RuntimeException("crash");
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

      assertEquals(crash, passedOn[0]);
      assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED, home.getPackageManager()
          .getComponentEnabledSetting(new android.content.ComponentName(home, NetworkStateReceiver.class)));
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
  }
}
