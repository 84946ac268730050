package com.dradazo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.norvalia.LocationPermissionActivity;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Shared steps of the job tests: the device the app needs, waiting for replies, a real login. */
final class TestSupport {
  private TestSupport() {
  }

  /** The permissions the screens ask for granted, GPS on (login asks for a fix first), providers started. */
  static void device() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // A new process has no last click; the guard's static time would otherwise outlive the test's clock.
    try {
      java.lang.reflect.Field lastClick = com.norvalia.AppHelpers.class.getDeclaredField("lastClickTime");
      lastClick.setAccessible(true);
      lastClick.setLong(null, 0L);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    // Android starts the manifest's content providers with the process; Robolectric leaves that to the test.
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.dradazo.com.squareup.picasso");
  }

  /** Runs the main looper until done holds (replies arrive on background threads), at most 20 s. */
  static void until(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out; dialog: " + dialogText());
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    ShadowLooper.idleMainLooper();
  }

  /** The login screen as the app opens it: splash first, then login. */
  static LoginActivity loginScreen() {
    device();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    LoginActivity login = open(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
    gpsFix(login);
    return login;
  }

  /**
   * The device's fused location provider, which Robolectric lacks, stands in with a fix in Jaipur:
   * every location request of the screen answers that fix.
   */
  static void gpsFix(LocationPermissionActivity screen) {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(26.9124);
    fix.setLongitude(75.7873);
    fix.setAccuracy(8f);
    screen.fusedLocationClient = (FusedLocationProviderClient) Proxy.newProxyInstance(
        FusedLocationProviderClient.class.getClassLoader(), new Class<?>[] {FusedLocationProviderClient.class},
        (proxy, method, args) -> {
          if (method.getReturnType() != Task.class) return null;
          return Tasks.forResult(method.getName().startsWith("get") ? fix : null);
        });
  }

  /** Types user id and password and presses login. */
  static void typeAndLogin(LoginActivity login, String userId, String password) {
    login.usernameInput.setText(userId);
    login.passwordInput.setText(password);
    login.loginLayout.performClick();
  }

  /** The next activity a screen started, once it did. */
  static Intent next(Activity from) {
    Intent[] next = new Intent[1];
    until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Logs in as a member whose device already passed the OTP and returns the HomePage intent. */
  static Intent logIn(String userId, String password) {
    backend.Backend.start();
    backend.Backend.state().byLogin(userId).deviceOtp = false;
    LoginActivity login = loginScreen();
    typeAndLogin(login, userId, password);
    return next(login);
  }

  static <T extends Activity> T open(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** All texts of the dialog shown last, or "" when none is showing. */
  static String dialogText() {
    Dialog d = ShadowDialog.getLatestDialog();
    if (d == null || !d.isShowing()) return "";
    StringBuilder b = new StringBuilder();
    texts(d.getWindow().getDecorView(), b);
    return b.toString();
  }

  /** Waits for a dialog that shows text. */
  static void awaitDialog(String text) {
    until(() -> dialogText().contains(text));
  }

  /** Clicks the view showing text in the dialog shown last. */
  static void clickInDialog(String text) {
    View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    if (v == null) throw new AssertionError("no " + text + " in dialog: " + dialogText());
    v.performClick();
    ShadowLooper.idleMainLooper();
  }

  private static void texts(View v, StringBuilder b) {
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
  }

  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  /**
   * Web views that keep the page the app loaded last (@Config(shadows = TestSupport.Pages.class)): the receipts are
   * pages loaded into a web view that is printed, not shown in a layout.
   */
  @Implements(WebView.class)
  public static class Pages extends ShadowWebView {
    static String last;

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String base, String data, String mime, String encoding, String history) {
      super.loadDataWithBaseURL(base, data, mime, encoding, history);
      last = data;
    }
  }
}
