package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dradazo.Fragment.SupportFragment;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(AppTestRunner.class)
public class SupportTest {

  /** A dialer, a mail app and a browser are installed. */
  static void apps(HomePage home) {
    ShadowPackageManager pm = shadowOf(home.getPackageManager());
    String[][] apps = {{Intent.ACTION_DIAL, "tel"}, {Intent.ACTION_SENDTO, "mailto"}, {Intent.ACTION_VIEW, "https"}};
    for (String[] app : apps) {
      ComponentName c = new ComponentName("com.example." + app[1], "com.example." + app[1] + ".Main");
      IntentFilter filter = new IntentFilter(app[0]);
      filter.addCategory(Intent.CATEGORY_DEFAULT);
      filter.addDataScheme(app[1]);
      pm.addActivityIfNotPresent(c);
      pm.addIntentFilterForActivity(c, filter);
    }
  }

  static Intent tap(HomePage home, View row) {
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    shadowOf(home).clearNextStartedActivities();
    row.performClick();
    return shadowOf(home).getNextStartedActivity();
  }

  @Test
  public void supportTabCallsMailsAndWhatsAppsTheSupportDesk() throws Exception {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    apps(home);
    home.bottomBarLayout.getChildAt(2).performClick();
    ShadowLooper.idleMainLooper();
    SupportFragment support = (SupportFragment) HomeTest.tab(home);
    assertEquals("9800000000", support.tvContact.getText().toString());
    assertEquals("care@support.example", support.tvSupportEmail.getText().toString());

    Intent call = tap(home, support.llContact);
    assertEquals(Intent.ACTION_DIAL, call.getAction());
    assertEquals("tel:9800000000", call.getDataString());

    Intent mail = tap(home, support.llEmail);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("care@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

    Intent chat = tap(home, support.llChat);
    assertTrue(chat.getDataString().startsWith("https://wa.me/9800000000?text="));
    assertTrue(java.net.URLDecoder.decode(chat.getData().getQuery(), "UTF-8").contains("Mobile Number:9876500001"));

    assertEquals(ChangePwd.class.getName(), tap(home, support.llChangePass).getComponent().getClassName());
    assertEquals(ChangeSmspin.class.getName(), tap(home, support.llChangeSms).getComponent().getClassName());
  }

  @Test
  public void tollFreeListsOperatorCareNumbers() {
    TestSupport.logIn("RT1001", "Retail123");
    TollFree tollFree = TestSupport.open(TollFree.class, new Intent());
    ViewGroup table = tollFree.findViewById(ViewIds.geninfo);
    String[][] rows = {{"Operator", "Customer Care"}, {"Vodafone", "198"}, {"Idea", "198"}, {"Airtel", "198"},
        {"BSNL", "1503"}, {"Reliance Jio", "1991"}};
    assertEquals(rows.length, table.getChildCount());
    for (int r = 0; r < rows.length; r++) {
      ViewGroup line = (ViewGroup) table.getChildAt(r);
      for (int c = 0; c < 2; c++) {
        TextView cell = line.getChildAt(c).findViewById(android.R.id.text1);
        assertEquals(rows[r][c], cell.getText().toString());
      }
    }
  }

  @Test
  public void forgotSmsPinSendsANewPin() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    home.bottomBarLayout.getChildAt(2).performClick();
    ShadowLooper.idleMainLooper();
    SupportFragment support = (SupportFragment) HomeTest.tab(home);
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    support.llForgotSms.performClick();
    TestSupport.awaitDialog("Are you sure, you want to forgot sms pin?");
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Your new SMS PIN has been sent to your registered mobile number");
    assertTrue(backend.Backend.state().lastSms("9876500001").startsWith("Your new SMS PIN is "));
  }
}
