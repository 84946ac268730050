package com.dradazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the app's host. Starts the back-end stand-in, builds SplashActivity under Robolectric, lets the
 * looper run, and follows every activity the app starts, printing its class and visible texts and saving a
 * screenshot under target/screens/. Run by the README's start command (not a test of the suite).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
  @Test
  public void launch() throws Exception {
    backend.Backend.start();
    Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
    for (int n = 0; current != null && n < 10; n++) {
      ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
      show(current, n);
      Intent next = shadowOf(current).getNextStartedActivity();
      while (next != null && next.getComponent() == null) { // an implicit intent (settings, browser): not the app's screen
        System.out.println("  started " + next);
        next = shadowOf(current).getNextStartedActivity();
      }
      current = next == null ? null
          : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
    System.out.println("Log in as retailer RT1001 / Retail123 (SMS PIN 1234) or distributor DT1001 / Distri123 (PIN 4321);"
        + " the login OTP is the last SMS the back-end stand-in sent: backend.Backend.state().lastSms(mobile).");
  }

  static void show(Activity a, int n) throws Exception {
    View root = a.getWindow().getDecorView();
    System.out.println("SCREEN " + a.getClass().getName());
    texts(root, "  ");
    int w = 720, h = 1280;
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, w, h);
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File out = new File("target/screens/" + n + "-" + a.getClass().getSimpleName() + ".png");
    out.getParentFile().mkdirs();
    try (FileOutputStream f = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, f); }
    System.out.println("  screenshot " + out.getAbsolutePath());
  }

  static void texts(View v, String ind) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      String s = t.getText() + (t.getText().length() == 0 && t.getHint() != null ? "(hint: " + t.getHint() + ")" : "");
      if (!s.isEmpty()) System.out.println(ind + v.getClass().getSimpleName() + ": " + s);
    }
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), ind);
  }

  public static void main(String[] args) {
    Result r = JUnitCore.runClasses(AppLauncher.class);
    r.getFailures().forEach(f -> System.out.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
