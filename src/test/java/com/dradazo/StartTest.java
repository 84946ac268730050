package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class StartTest {
  @Test
  public void splashOpensLoginWithItsFields() {
    SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    assertTrue(login.usernameInput.isShown());
    assertTrue(login.passwordInput.isShown());
    assertTrue(login.loginLayout.isShown());
    assertTrue(login.forgotPasswordText.isShown());
  }
}
