package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import backend.Backend;
import backend.Request;
import backend.State;
import com.norvalia.HelperLib.DatabaseHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The shared core: its requests, their dispatch, the local database and the message dialog. */
@RunWith(AppTestRunner.class)
public class CoreTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
  }

  @Test
  public void forgotSmsPinReplyIsShownAndItsOkLogsOut() {
    TestSupport.logIn("RT1001", "Retail123");
    BaseActivity screen = TestSupport.open(BaseActivity.class, new Intent());
    screen.forgotSmsPin();

    TestSupport.awaitDialog("Your new SMS PIN has been sent to your registered mobile number");
    State.Member member = server.byLogin("RT1001");
    assertTrue(sent("ForgotSMSPin"));
    assertEquals("Your new SMS PIN is " + member.pin, server.lastSms("9876500001"));

    TestSupport.clickInDialog("OK");
    Intent login = TestSupport.next(screen);
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    TestSupport.until(() -> sent("DoLogout"));
    assertTrue(screen.isFinishing());
  }

  @Test
  public void rememberMeKeepsTheUserForTheNextLoginScreen() {
    server.byLogin("RT1001").deviceOtp = false;
    LoginActivity login = TestSupport.loginScreen();
    login.rememberCheckBox.setChecked(true);
    TestSupport.typeAndLogin(login, "RT1001", "Retail123");
    TestSupport.next(login);

    Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).queryAll("UserInfo");
    assertEquals(1, c.getCount());
    c.moveToFirst();
    assertEquals("RT1001", c.getString(c.getColumnIndex("UserID")));
    assertEquals("Retail123", c.getString(c.getColumnIndex("Password")));
    c.close();

    LoginActivity again = TestSupport.loginScreen();
    assertEquals("RT1001", again.usernameInput.getText());
    assertEquals("Retail123", again.passwordInput.getText());
    again.rememberCheckBox.setChecked(false);
    TestSupport.typeAndLogin(again, "RT1001", "Retail123");
    TestSupport.next(again);
    assertEquals(0, rows("UserInfo"));
    assertEquals("", TestSupport.loginScreen().usernameInput.getText());
  }

  @Test
  public void serverRefusalIsShownInTheMessageDialog() {
    TestSupport.logIn("RT1001", "Retail123");
    BaseActivity screen = TestSupport.open(BaseActivity.class, new Intent());
    server.byLogin("RT1001").pin = "9999";
    screen.forgotSmsPin();

    TestSupport.awaitDialog("Invalid SMS PIN");
    assertTrue(sent("ForgotSMSPin"));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  private boolean sent(String method) {
    synchronized (server.requests) {
      for (Request r : server.requests) if (method.equalsIgnoreCase(r.method)) return true;
    }
    return false;
  }

  static int rows(String table) {
    Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).queryAll(table);
    int n = c == null ? 0 : c.getCount();
    if (c != null) c.close();
    return n;
  }
}
