package com.dradazo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the job tests: the device the app needs, waiting for replies, a real login. */
final class TestSupport {
  private TestSupport() {
  }

  /** Location permissions granted and GPS on, as login asks for a fix first. */
  static void device() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
  }

  /** Runs the main looper until done holds (replies arrive on background threads), at most 20 s. */
  static void until(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    ShadowLooper.idleMainLooper();
  }

  static LoginActivity loginScreen() {
    device();
    return Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  /** Types user id and password and presses login. */
  static void typeAndLogin(LoginActivity login, String userId, String password) {
    login.usernameInput.setText(userId);
    login.passwordInput.setText(password);
    login.loginLayout.performClick();
  }

  /** Logs in with the given user (device OTP off) and returns the HomePage intent the app started. */
  static Intent logIn(String userId, String password) {
    backend.Backend.start();
    backend.State.Member m = backend.Backend.state().byLogin(userId);
    m.deviceOtp = false;
    LoginActivity login = loginScreen();
    typeAndLogin(login, userId, password);
    Intent[] next = new Intent[1];
    until(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
    return next[0];
  }

  static <T extends Activity> T open(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }
}
