package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import backend.Account;
import backend.Backend;
import backend.State;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

/** A new member's enquiry and self sign-up, both started from the login screen. */
@RunWith(AppTestRunner.class)
public class EnquiryTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
  }

  /** Taps a login-screen link (they ignore taps within a second of the last one). */
  private static Intent tap(LoginActivity login, View link) {
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    link.performClick();
    return shadowOf(login).getNextStartedActivity();
  }

  @Test
  public void enquiryIsSubmitted() {
    LoginActivity login = TestSupport.loginScreen();
    Enquiry enquiry = TestSupport.open(Enquiry.class, tap(login, login.enquiryLabel));
    Enquiry.memberTypeView.performClick();
    ShadowLooper.idleMainLooper();
    MemberTypeDialog types = (MemberTypeDialog) enquiry.getFragmentManager().findFragmentByTag("dialog");
    ListView list = types.listView;
    list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
    enquiry.firmField.setText("Verma Telecom");
    enquiry.firstNameField.setText("Sunil");
    enquiry.lastNameField.setText("Verma");
    enquiry.mobileField.setText("9876511111");
    enquiry.cityField.setText("Kota");
    enquiry.btnSubmit.performClick();

    TestSupport.awaitDialog("We will get back to you soon");
    Account.Enquiry sent = Account.of(server).enquiries.get(0);
    assertEquals("3", sent.memberType);
    assertEquals("9876511111", sent.mobile);
    assertEquals("Verma Telecom", sent.firm);
  }

  @Test
  public void signedUpMemberLogsInOnceApproved() {
    LoginActivity login = TestSupport.loginScreen();
    MemberRegistration form = TestSupport.open(MemberRegistration.class, tap(login, login.enquiryLayoutText));
    form.firstNameField.setText("Meena");
    form.lastNameField.setText("Joshi");
    form.firmField.setText("Joshi Recharge Point");
    form.mobileField.setText("9876522222");
    form.addressField.setText("4 Lake Road");
    form.cityField.setText("Udaipur");
    form.pincodeField.setText("313001");
    form.stateSpinner.setSelection(RechargeTest.indexOf(form.stateSpinner.getAdapter(), "Arunachal Pradesh"));
    form.registerButton.performClick();

    TestSupport.awaitDialog("Registration successful");
    State.Member m = server.byMobile("9876522222");
    assertEquals("Joshi Recharge Point", m.firmName);
    assertFalse(m.active);

    Account.approve(server, "9876522222");
    Intent home = TestSupport.logIn("9876522222", m.password);
    assertEquals(HomePage.class.getName(), home.getComponent().getClassName());

    // The state chosen from the app's own list is the one the back-end's state list names.
    HomePage page = TestSupport.open(HomePage.class, home);
    TestSupport.until(() -> !page.loadStateList(page).isEmpty());
    EditProfile profile = TestSupport.open(EditProfile.class, new Intent());
    assertEquals("Arunachal Pradesh", ((com.norvalia.BeansLib.StateBean) profile.stateSpinner.getSelectedItem()).stateName);
  }
}
