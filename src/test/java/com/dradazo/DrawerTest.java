package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class DrawerTest {

  static View item(HomePage home, String title) {
    LinearLayout items = home.sideMenu.itemsLayout;
    for (int i = 0; i < items.getChildCount(); i++) {
      View row = items.getChildAt(i);
      if (row instanceof LinearLayout && ((TextView) ((LinearLayout) row).getChildAt(1)).getText().toString().equals(title)) return row;
    }
    throw new AssertionError("no drawer entry " + title);
  }

  /** Opens the drawer from the header icon and taps the entry; returns the screen or page it started. */
  static Intent tap(HomePage home, String title) {
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    shadowOf(home).clearNextStartedActivities();
    home.drawerIcon.performClick();
    assertEquals(View.VISIBLE, home.sideMenu.drawerLayout.getVisibility());
    assertTrue(home.sideMenu.isOpen);
    item(home, title).performClick();
    Intent[] next = new Intent[1];
    TestSupport.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
    return next[0];
  }

  static String message() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    return dialog == null || shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
  }

  static void confirm() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  @Test
  public void everyDrawerEntryDoesItsJob() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    Object[][] screens = {{"My Ledger", MyLedger.class}, {"Complaint Entry", ComplaintRegister.class},
        {"Complaint History", ComplaintStatus.class}, {"Add My Bank", SelfBankMaster.class},
        {"Change SMS PIN", ChangeSmspin.class}, {"Change Password", ChangePwd.class}};
    for (Object[] s : screens) {
      assertEquals((String) s[0], ((Class<?>) s[1]).getName(), tap(home, (String) s[0]).getComponent().getClassName());
    }
    String[][] pages = {{"Policies", "https://b2b.app.example/Web/PrivacyPolicy.aspx"},
        {"Terms & Conditions", "https://b2b.app.example/Web/TermsConditions.aspx"},
        {"Refund Policies", "https://b2b.app.example/Web/RefundCancellation.aspx"},
        {"Visit Website", "https://b2b.app.example"}, {"Rate & Review", "market://details?id=com.dradazo"}};
    for (String[] p : pages) {
      Intent page = tap(home, p[0]);
      assertEquals(p[0], Intent.ACTION_VIEW, page.getAction());
      assertEquals(p[0], p[1], page.getDataString());
    }
  }

  @Test
  public void drawerTellsItsListenersWhenItOpensAndCloses() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    java.util.List<Boolean> told = new java.util.ArrayList<>();
    home.sideMenu.listeners.add(told::add);
    home.drawerIcon.performClick();
    home.drawerIcon.performClick();
    assertEquals(java.util.Arrays.asList(true, false), told);
  }

  @Test
  public void headerMenuOpensTopupRequestAndNotifications() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    String[] screens = {null, TopupRequest.class.getName(), NotificationList.class.getName()};
    for (int i = 1; i < screens.length; i++) {
      ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
      home.menuIcon.performClick();
      android.widget.ListView menu = home.powerMenu.getMenuListView();
      menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
      assertEquals(screens[i], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void miniStatementListsTheLastRecharges() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State s = backend.Backend.state();
    backend.State.Txn t = new backend.State.Txn();
    t.trnNo = s.newTrnNo();
    t.number = "9812345678";
    t.status = "SUCCESS";
    t.member = s.byLogin("RT1001");
    t.operator = s.operatorByCode("AT");
    t.amount = 199;
    s.transactions.add(t);
    Intent next = tap(home, "Mini Statement");
    assertEquals(LastRecharge.class.getName(), next.getComponent().getClassName());
    assertTrue(HomeTest.requests("GetLastRecharge") > 0);
    s.transactions.remove(t);
  }

  @Test
  public void forgotSmsPinAsksThenSends() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    ShadowAlertDialog.reset();
    home.drawerIcon.performClick();
    item(home, "Forgot SMS PIN").performClick();
    TestSupport.until(() -> message().contains("forgot sms pin"));
    int before = HomeTest.requests("ForgotSMSPin");
    confirm();
    TestSupport.until(() -> HomeTest.requests("ForgotSMSPin") > before);
  }

  @Test
  public void tutorialsComeFromTheBackEndAndOpenTheirLink() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    home.sendRefreshBroadcast(14);
    Intent[] next = new Intent[1];
    TestSupport.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
    GyanKosh tutorials = TestSupport.open(GyanKosh.class, next[0]);
    TestSupport.until(() -> tutorials.tutorialRecycler.getAdapter() != null);
    RecyclerView list = tutorials.tutorialRecycler;
    View first = HomeTest.tiles(list).get(0);
    assertEquals("How to do a mobile recharge", ((TextView) first.findViewById(ViewIds.tv_name)).getText().toString());
    first.performClick();
    Intent open = shadowOf(tutorials).getNextStartedActivity();
    assertEquals("https://www.company-site.example/tutorials/recharge", open.getDataString());
  }

  @Test
  public void clickToCallAsksAndRegistersACallBack() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    ShadowAlertDialog.reset();
    home.sendRefreshBroadcast(15);
    TestSupport.until(() -> message().contains("call back request(s) left"));
    confirm();
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    TestSupport.until(() -> backend.Home.of(backend.Backend.state()).callBacks.contains(m));
  }

  @Test
  public void logoutClosesTheSessionAndReturnsToLogin() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    Intent next = tap(home, "Logout");
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(HomeTest.requests("DoLogout") > 0);
  }
}
