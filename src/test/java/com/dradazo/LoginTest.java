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
public class LoginTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
  }

  @Test
  public void passwordLoginRemembersUserAndOpensHomePage() {
    server.byLogin("RT1001").deviceOtp = false;
    LoginActivity login = TestSupport.loginScreen();
    login.rememberCheckBox.setChecked(true);
    TestSupport.typeAndLogin(login, "RT1001", "Retail123");

    Intent home = TestSupport.next(login);
    assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
    assertTrue(login.isFinishing());
    State.Login session = server.logins.get(server.logins.size() - 1);
    assertEquals("RT1001", session.member.userId);
    assertEquals(session.loginLogId, com.norvalia.SessionGlobals.loginLogId);
    assertEquals("9876500001", com.norvalia.SessionGlobals.mobileNo);
    assertEquals("Sharma Mobile Store", com.norvalia.SessionGlobals.firmName);

    LoginActivity again = TestSupport.loginScreen();
    assertEquals("RT1001", again.usernameInput.getText());
    assertEquals("Retail123", again.passwordInput.getText());
    assertTrue(again.rememberCheckBox.isChecked());
  }

  @Test
  public void emptyUserIdIsRefusedOnTheScreen() {
    LoginActivity login = TestSupport.loginScreen();
    TestSupport.typeAndLogin(login, "", "Retail123");

    assertEquals(login.getString(com.example.commonutils.CommonStrings.plsenteruseid), login.usernameInput.errorView.getText().toString());
    assertTrue(server.requests.isEmpty());
  }

  @Test
  public void wrongPasswordShowsTheServersMessage() {
    LoginActivity login = TestSupport.loginScreen();
    TestSupport.typeAndLogin(login, "RT1001", "Wrong999");

    TestSupport.awaitDialog("Invalid User ID or Password");
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void firstLoginOnADeviceAsksTheSmsOtp() {
    LoginActivity login = TestSupport.loginScreen();
    TestSupport.typeAndLogin(login, "RT1001", "Retail123");
    TestSupport.until(() -> login.getFragmentManager().findFragmentByTag("OtpDialog") != null);
    OtpFragment otp = (OtpFragment) login.getFragmentManager().findFragmentByTag("OtpDialog");
    assertEquals("+919876500001", otp.phoneText.getText().toString());

    String sms = server.lastSms("9876500001");
    String code = sms.substring(sms.length() - 6);
    for (int i = 0; i < 6; i++) otp.otpFields[i].setText(code.substring(i, i + 1));

    Intent home = TestSupport.next(login);
    assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
    assertNull(server.byLogin("RT1001").pendingOtp);
  }

  @Test
  public void wrongOtpIsRefused() {
    LoginActivity login = TestSupport.loginScreen();
    TestSupport.typeAndLogin(login, "RT1001", "Retail123");
    TestSupport.until(() -> login.getFragmentManager().findFragmentByTag("OtpDialog") != null);
    OtpFragment otp = (OtpFragment) login.getFragmentManager().findFragmentByTag("OtpDialog");
    String code = server.byLogin("RT1001").pendingOtp.equals("111111") ? "222222" : "111111";
    for (int i = 0; i < 6; i++) otp.otpFields[i].setText(code.substring(i, i + 1));

    TestSupport.awaitDialog("Invalid OTP");
    assertNull(shadowOf(login).getNextStartedActivity());
    assertNotNull(server.byLogin("RT1001").pendingOtp);
  }
}
