package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backend.Backend;
import backend.State;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class LogoutTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
  }

  @Test
  public void logoutEndsTheSessionAndReturnsToLogin() {
    TestSupport.logIn("RT1001", "Retail123");
    State.Login session = server.logins.get(server.logins.size() - 1);
    settingList settings = TestSupport.open(settingList.class, new Intent());
    settings.logoutIcon.performClick();
    TestSupport.awaitDialog("Are you sure, you want to do logout?");
    TestSupport.clickInDialog("Yes");

    Intent next = TestSupport.next(settings);
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(settings.isFinishing());
    assertNotNull(session.end);
  }
}
