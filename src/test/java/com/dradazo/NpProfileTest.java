package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.NpModule;
import backend.State;

import com.nornenix.IdRes;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The NP module's profile and KYC screen as the NP home's KYC row opens it. */
@RunWith(AppTestRunner.class)
public class NpProfileTest {
  private State.Member retailer;
  private NpModule.Agent agent;

  @Before
  public void freshServer() {
    Backend.start();
    State server = Backend.reset();
    retailer = server.byLogin("RT1001");
    agent = NpModule.of(server).agent(retailer);
  }

  /** The profile screen the NP home's KYC row opens, once the profile has loaded (the controller follows its rebuilds). */
  private static ActivityController<NPEditeProfile> kycRow(NPHomePage np) {
    AepsModuleTest.row((RecyclerView) np.findViewById(IdRes.other_recycler_view), np.getString(com.nornenix.R.string.txt_npkyc)).performClick();
    ActivityController<NPEditeProfile> screen = Robolectric.buildActivity(NPEditeProfile.class, TestSupport.next(np)).setup();
    TestSupport.until(() -> screen.get().kycStatus != null);
    return screen;
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** Picks the RD device at position device (0: none) in the open eKYC dialog and presses capture. */
  private static NPEditeProfile capture(NPEditeProfile screen, int device) {
    ((Spinner) screen.ekycDialog.findViewById(IdRes.npserviceOption)).setSelection(device);
    ShadowLooper.idleMainLooper();
    screen.ekycDialog.findViewById(com.nornenix.R.id.btnCapture).performClick();
    return screen;
  }

  @Test
  public void profileIsEditedAndEkycApprovesTheKyc() {
    ActivityController<NPEditeProfile> kyc = kycRow(AepsModuleTest.npHome());
    NPEditeProfile profile = kyc.get();
    TestSupport.awaitDialog("Please update your KYC");
    TestSupport.clickInDialog("Ok");
    assertEquals("Sharma Mobile Store", text(profile, IdRes.npeditpro_fname));
    assertEquals("Rajasthan", profile.stateSpinner.getSelectedItem());
    ((EditText) profile.findViewById(IdRes.npeditpro_address1)).setText("45 Station Road");
    ((EditText) profile.findViewById(IdRes.npeditpro_city)).setText("Ajmer");
    profile.findViewById(IdRes.btn_npeditpro).performClick();
    // The reply builds the screen again, which loads the saved profile.
    TestSupport.until(() -> kyc.get() != profile && kyc.get().kycStatus != null);
    assertEquals("Ajmer", retailer.city);

    // Reopened from the NP home with the eKYC pending: the saved address and city show, and eKYC is offered.
    agent.kycStatus = 6;
    ActivityController<NPEditeProfile> reopened = kycRow(AepsModuleTest.back(kyc.get()));
    NPEditeProfile pending = reopened.get();
    assertEquals("45 Station Road", text(pending, IdRes.npeditpro_address1));
    assertEquals("Ajmer", text(pending, IdRes.npeditpro_city));
    pending.findViewById(IdRes.npbtn_ekyc).performClick();
    AepsModuleTest.fingerprint(capture(pending, 1), "0");
    TestSupport.awaitDialog("eKYC completed successfully");
    TestSupport.clickInDialog("OK");
    assertEquals(1, agent.kycStatus);
    // The profile loads again with the KYC approved: the form is locked and only shows.
    TestSupport.until(() -> reopened.get() != pending && "1".equals(reopened.get().kycStatus));
    TestSupport.awaitDialog("Your KYC is approved");
    NPEditeProfile locked = reopened.get();
    assertFalse(locked.findViewById(IdRes.npeditpro_address1).isEnabled());
    assertFalse(locked.stateSpinner.isEnabled());
    assertEquals(View.GONE, locked.findViewById(IdRes.btn_npeditpro).getVisibility());
    assertEquals(View.GONE, locked.findViewById(IdRes.npbtn_ekyc).getVisibility());
  }

  @Test
  public void refusedSaveShowsTheServersMessageAndKeepsTheForm() {
    ActivityController<NPEditeProfile> kyc = kycRow(AepsModuleTest.npHome());
    NPEditeProfile profile = kyc.get();
    TestSupport.awaitDialog("Please update your KYC");
    TestSupport.clickInDialog("Ok");
    ((EditText) profile.findViewById(IdRes.npeditpro_address1)).setText("45 Station Road");
    ((EditText) profile.findViewById(IdRes.npeditpro_city)).setText("");
    profile.findViewById(IdRes.btn_npeditpro).performClick();
    TestSupport.awaitDialog("Please enter firm name, address and city");
    assertEquals(profile, kyc.get());
    assertEquals("45 Station Road", text(profile, IdRes.npeditpro_address1));
  }

  @Test
  public void ekycNeedsADeviceAndTheRdAppsCapture() {
    agent.kycStatus = 6;
    NPEditeProfile profile = kycRow(AepsModuleTest.npHome()).get();
    profile.findViewById(IdRes.npbtn_ekyc).performClick();
    capture(profile, 0);
    TestSupport.awaitDialog("Please Select Device Type");
    TestSupport.clickInDialog("Ok");
    capture(profile, 1);
    shadowOf(profile).receiveResult(AepsModuleTest.rdRequest(profile).intent, Activity.RESULT_CANCELED, null);
    TestSupport.awaitDialog("Fingerprint capture failed!");
    assertEquals(6, agent.kycStatus);
  }
}
