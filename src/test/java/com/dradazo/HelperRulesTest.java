package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import backend.Backend;
import backend.Request;
import backend.State;
import com.solritra.nppmoneytransfer.NPPMTSend;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The rules the app's small helpers carry, each checked where a screen uses it: the double-tap
 * guard of the login screen's sign-up link, the PID-data parse of a biometric capture, the base URL
 * that the login screen sets and the core's requests are sent to.
 */
@RunWith(AppTestRunner.class)
public class HelperRulesTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
    // Taps of an earlier test lie far behind.
    ShadowSystemClock.advanceBy(Duration.ofHours(1));
  }

  private List<Request> requests(String method) {
    List<Request> out = new ArrayList<>();
    synchronized (server.requests) {
      for (Request r : server.requests) if (r.method.equalsIgnoreCase(method)) out.add(r);
    }
    return out;
  }

  @Test
  public void aSecondTapWithinASecondIsIgnored() {
    LoginActivity login = TestSupport.loginScreen();
    while (shadowOf(login).getNextStartedActivity() != null) {
      // drops what the screen started while coming up
    }

    login.enquiryLayoutText.performClick();
    login.enquiryLayoutText.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(MemberRegistration.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    assertNull(shadowOf(login).getNextStartedActivity());

    ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
    login.enquiryLayoutText.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(MemberRegistration.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aCaptureIsReadFromTheRespElementOfItsPidData() {
    TestSupport.logIn("RT1001", "Retail123");
    NPPMTSend send = TestSupport.open(NPPMTSend.class, new Intent());

    send.onActivityResult(send.fingerprintCaptureRequest, Activity.RESULT_OK, new Intent()
        .putExtra("PID_DATA", "<PidData><Resp errCode=\"720\" errInfo=\"Device not ready\" fCount=\"0\"/></PidData>"));
    TestSupport.awaitDialog("Device not ready");
    assertEquals("", send.pidData);

    String good = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\"/><Data type=\"X\">abc</Data></PidData>";
    send.onActivityResult(send.fingerprintCaptureRequest, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", good));
    assertEquals(Base64.encodeToString(good.getBytes(), Base64.NO_WRAP), send.pidData);

    send.onActivityResult(send.fingerprintCaptureRequest, Activity.RESULT_OK, new Intent()
        .putExtra("PID_DATA", "<PidData><Data type=\"X\">abc</Data></PidData>"));
    TestSupport.awaitDialog("Failed to parse XML Data");
    assertEquals("", send.pidData);
  }

  @Test
  public void theCoresRequestsGoToTheBaseUrlTheLoginScreenSet() {
    TestSupport.logIn("RT1001", "Retail123");
    Uri base = Uri.parse(com.norvalia.AppSettings.baseUrl);
    assertFalse(base.getHost().isEmpty());

    List<Request> login = requests("DoLogin");
    assertEquals(1, login.size());
    assertEquals(base.getHost(), login.get(0).host);
    assertEquals(base.getPath() + "service.asmx/DoLogin", login.get(0).path);
    assertEquals("RT1001", login.get(0).get("USERID"));
  }
}
