package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import backend.Backend;
import backend.State;
import com.norvalia.customView.SmartInputField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Forgotten password, change of password / SMS PIN / mobile number, profile edit. */
@RunWith(AppTestRunner.class)
public class AccountTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
  }

  /** Opens the settings list as the home tile does and taps the row with that title. */
  private static Intent settingsRow(String title) {
    settingList settings = TestSupport.open(settingList.class, new Intent());
    ListView list = settings.listView;
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      android.view.View row = list.getAdapter().getView(i, null, list);
      if (title.equals(((android.widget.TextView) row.findViewById(ViewIds.txtTitle)).getText().toString())) {
        list.performItemClick(row, i, i);
        return shadowOf(settings).getNextStartedActivity();
      }
    }
    throw new AssertionError("no row " + title);
  }

  @Test
  public void forgotPasswordSendsANewPassword() {
    LoginActivity login = TestSupport.loginScreen();
    login.forgotPasswordText.performClick();
    ForgetPwd forget = TestSupport.open(ForgetPwd.class, shadowOf(login).getNextStartedActivity());
    forget.mobileField.setText("9876500001");
    forget.smsPinField.setText("1234");
    forget.sendButton.performClick();

    TestSupport.awaitDialog("Your new password has been sent to your registered mobile number");
    State.Member m = server.byMobile("9876500001");
    assertNotEquals("Retail123", m.password);
    assertEquals("Your new password is " + m.password, server.lastSms("9876500001"));
  }

  @Test
  public void changedPasswordIsTheOneTheNextLoginNeeds() {
    TestSupport.logIn("RT1001", "Retail123");
    ChangePwd screen = TestSupport.open(ChangePwd.class, settingsRow(text(R.string.txt_changepwd)));
    screen.oldPwdField.setText("Retail123");
    screen.newPwdField.setText("Shop2024x");
    screen.smsPinField.setText("1234");
    screen.submitButton.performClick();

    TestSupport.awaitDialog("Password changed successfully");
    assertEquals("Shop2024x", server.byLogin("RT1001").password);
    Intent home = TestSupport.logIn("RT1001", "Shop2024x");
    assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
  }

  @Test
  public void wrongOldPasswordIsRefused() {
    TestSupport.logIn("RT1001", "Retail123");
    ChangePwd screen = TestSupport.open(ChangePwd.class, settingsRow(text(R.string.txt_changepwd)));
    screen.oldPwdField.setText("Retail999");
    screen.newPwdField.setText("Shop2024x");
    screen.smsPinField.setText("1234");
    screen.submitButton.performClick();

    assertTrue(TestSupport.dialogText().contains("Please Enter Correct Old Password"));
    assertEquals("Retail123", server.byLogin("RT1001").password);
  }

  /** The screen has no confirm field; the new password's own check against the old one is the mismatch it refuses. */
  @Test
  public void newPasswordSameAsTheOldIsRefusedOnTheScreen() {
    TestSupport.logIn("RT1001", "Retail123");
    ChangePwd screen = TestSupport.open(ChangePwd.class, settingsRow(text(R.string.txt_changepwd)));
    int sent = server.requests.size();
    screen.oldPwdField.setText("Retail123");
    screen.newPwdField.setText("Retail123");
    screen.smsPinField.setText("1234");
    screen.submitButton.performClick();

    assertTrue(TestSupport.dialogText().contains("New Password must not same as Old Password"));
    assertEquals(sent, server.requests.size());
  }

  @Test
  public void changedSmsPinSignsTheNextRequests() {
    TestSupport.logIn("RT1001", "Retail123");
    ChangeSmspin screen = TestSupport.open(ChangeSmspin.class, settingsRow(text(R.string.txt_changesmspin)));
    ((SmartInputField) screen.findViewById(ViewIds.oldsmspin)).setText("1234");
    ((SmartInputField) screen.findViewById(ViewIds.newsmspin)).setText("5678");
    screen.findViewById(ViewIds.btn_smspin).performClick();

    TestSupport.awaitDialog("SMS PIN changed successfully");
    TestSupport.clickInDialog("OK");
    assertEquals("5678", server.byLogin("RT1001").pin);
    assertEquals("5678", com.norvalia.SessionGlobals.smsPin);
  }

  @Test
  public void changedMobileNumberIsKept() {
    TestSupport.logIn("RT1001", "Retail123");
    ChangeMobNo screen = TestSupport.open(ChangeMobNo.class, settingsRow(text(R.string.changemobileno)));
    screen.oldMobNoField.setText("9876500001");
    screen.newMobNoField.setText("9876500077");
    screen.smsPinField.setText("1234");
    screen.oButton.performClick();

    TestSupport.awaitDialog("Mobile number changed successfully");
    assertEquals("9876500077", server.byLogin("RT1001").mobile);
    assertEquals("9876500077", com.norvalia.SessionGlobals.mobileNo);
  }

  @Test
  public void editedProfileIsSaved() {
    HomePage home = TestSupport.open(HomePage.class, TestSupport.logIn("RT1001", "Retail123"));
    TestSupport.until(() -> !home.loadStateList(home).isEmpty());
    EditProfile screen = TestSupport.open(EditProfile.class, new Intent());
    assertEquals("12 Market Road", screen.addressField.getText());
    screen.addressField.setText("7 Station Road");
    screen.cityField.setText("Ajmer");
    screen.findViewById(ViewIds.btn_editpro).performClick();

    TestSupport.awaitDialog("Profile updated successfully");
    State.Member m = server.byLogin("RT1001");
    assertEquals("7 Station Road", m.address);
    assertEquals("Ajmer", m.city);
  }

  private static String text(int id) {
    return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
  }

  @Test
  public void wrongSmsPinIsRefusedWhenChangingThePassword() {
    TestSupport.logIn("RT1001", "Retail123");
    ChangePwd screen = TestSupport.open(ChangePwd.class, settingsRow(text(R.string.txt_changepwd)));
    int sent = server.requests.size();
    screen.oldPwdField.setText("Retail123");
    screen.newPwdField.setText("Shop2024x");
    screen.smsPinField.setText("9999");
    screen.submitButton.performClick();

    assertTrue(TestSupport.dialogText().contains(text(R.string.pinentercorrect)));
    assertEquals(sent, server.requests.size());
    assertEquals("Retail123", server.byLogin("RT1001").password);
  }
}
