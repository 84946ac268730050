package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradazo.Fragment.HomeFragment;
import com.example.commonutils.StringResourceIds;
import com.norvalia.PaymentSelectionBottomSheet;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Prepaid, DTH and postpaid recharges, plans and R-offers, DTH new connection, last recharges. */
@RunWith(AppTestRunner.class)
public class RechargeTest {

  /** Balances, bills and transactions changed here are not left to the next test. */
  @After
  public void freshBackEnd() {
    backend.Backend.reset();
  }

  static backend.State.Member retailer() {
    return backend.Backend.state().byLogin("RT1001");
  }

  /** Logs in as the retailer and opens the screen the home tile titled title starts. */
  static <T extends android.app.Activity> T fromTile(Class<T> type, int title) {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) HomeTest.tab(home);
    // The operator list the recharge screens read arrives with GetServiceList after the login.
    TestSupport.until(() -> !home.loadOperators(home, "1", "pr").isEmpty() && !home.loadOperators(home, "3", "po").isEmpty());
    for (RecyclerView list : java.util.Arrays.asList(f.home_recycler_top, f.home_recycler_one, f.home_recycler)) {
      for (View tile : HomeTest.tiles(list)) {
        if (HomeTest.title(tile).equals(home.getString(title))) {
          tile.performClick();
          Intent next = shadowOf(home).getNextStartedActivity();
          assertEquals(type.getName(), next.getComponent().getClassName());
          return TestSupport.open(type, next);
        }
      }
    }
    throw new AssertionError("no tile " + home.getString(title));
  }

  static void pause() {
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
  }

  /** Taps the row showing name in the operator sheet shown last. */
  static void pickOperator(String name) {
    Dialog sheet = ShadowDialog.getLatestDialog();
    RecyclerView list = sheet.findViewById(ViewIds.rv_operator);
    for (View row : HomeTest.tiles(list)) {
      if (texts(row).contains(name)) {
        pause();
        row.performClick();
        ShadowLooper.idleMainLooper();
        return;
      }
    }
    throw new AssertionError("no operator " + name + " in " + texts(list));
  }

  static String texts(View v) {
    StringBuilder b = new StringBuilder();
    if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
    return b.toString();
  }

  /** Presses "Yes" in the confirmation the app shows last. */
  static void confirm(String expected) {
    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(TestSupport.dialogText(), TestSupport.dialogText().contains(expected));
    d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Chooses the wallet in the payment sheet the screen shows. */
  static void payFromWallet(androidx.fragment.app.FragmentActivity screen) {
    ShadowLooper.idleMainLooper();
    PaymentSelectionBottomSheet sheet =
        (PaymentSelectionBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("PaymentSelectionSheet");
    assertNotNull(sheet);
    sheet.walletCard.performClick();
    sheet.confirmButton.performClick();
    ShadowLooper.idleMainLooper();
  }

  static backend.State.Txn lastTxn() {
    java.util.List<backend.State.Txn> t = backend.Backend.state().transactions;
    return t.get(t.size() - 1);
  }

  static Prepaid prepaidWithNumber(String number, String operator) {
    Prepaid p = fromTile(Prepaid.class, StringResourceIds.lbl_prepaid);
    p.pCustomermobile.setText(number);
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, p.ll_opr_view.getVisibility());
    pickOperator(operator);
    assertEquals(operator, p.tvOprName.getText().toString());
    return p;
  }

  @Test
  public void prepaidRechargeDebitsTheWallet() {
    Prepaid p = prepaidWithNumber("9876543210", "Airtel");
    double before = retailer().balance;
    int txns = backend.Backend.state().transactions.size();
    p.pAmount.setText("199");
    p.etPin.setText("1234");
    pause();
    p.proceedButton.performClick();
    confirm("Mobile No : 9876543210");
    TestSupport.awaitDialog("Recharge of Rs 199.00 to 9876543210 (Airtel) is successful");
    assertEquals(before - 199, retailer().balance, 0.001);
    assertEquals(txns + 1, backend.Backend.state().transactions.size());
    assertEquals("9876543210", lastTxn().number);
    assertEquals("AT", lastTxn().operator.smsCode);
  }

  @Test
  public void prepaidChecksNumberAmountPinAndBalance() {
    Prepaid p = prepaidWithNumber("9876543210", "Jio");
    p.proceedButton.performClick();
    assertTrue(texts(p.pAmount).contains("Please Fill Amount"));
    p.pAmount.setText("239");
    p.etPin.setText("9999");
    p.proceedButton.performClick();
    assertTrue(texts(p.etPin).contains("Please Enter Correct SMS PIN"));

    // A wallet short of the amount: the back-end refuses and nothing is debited.
    retailer().balance = 100;
    try {
      p.etPin.setText("1234");
      pause();
      p.proceedButton.performClick();
      confirm("Amount");
      TestSupport.awaitDialog("Insufficient balance");
      assertEquals(100, retailer().balance, 0.001);
    } finally {
      retailer().balance = 5000;
    }
  }

  @Test
  public void plansOfTheCircleFillTheAmount() {
    Prepaid p = prepaidWithNumber("9876543210", "Airtel");
    pause();
    p.viewPlans.performClick();
    TestSupport.until(() -> p.circleSpinner.getAdapter() != null && p.circleSpinner.getAdapter().getCount() > 1);
    Spinner circles = p.circleSpinner;
    int rajasthan = -1;
    for (int i = 0; i < circles.getAdapter().getCount(); i++) if ("Rajasthan".equals(circles.getAdapter().getItem(i))) rajasthan = i;
    circles.getOnItemSelectedListener().onItemSelected(circles, null, rajasthan, rajasthan);
    TestSupport.until(() -> p.vp_pager.getAdapter() != null);
    assertEquals(View.VISIBLE, p.ll_plans.getVisibility());
    java.util.List<String> tabs = new java.util.ArrayList<>();
    for (int i = 0; i < p.tabLayout.getTabCount(); i++) tabs.add(String.valueOf(p.tabLayout.getTabAt(i).getText()));
    assertEquals(java.util.Arrays.asList("Unlimited", "Data", "Talktime"), tabs);

    // The first tab lists the Unlimited plans; tapping one takes its amount.
    TestSupport.until(() -> p.vp_pager.findViewById(ViewIds.recyclerView) != null);
    RecyclerView unlimited = p.vp_pager.findViewById(ViewIds.recyclerView);
    java.util.List<View> rows = HomeTest.tiles(unlimited);
    assertEquals(2, rows.size());
    assertTrue(texts(rows.get(1)), texts(rows.get(1)).contains("84 Days"));
    rows.get(1).performClick();
    assertEquals("719", p.pAmount.getText());
    assertEquals(View.GONE, p.ll_plans.getVisibility());
  }

  @Test
  public void rOffersOfTheNumberFillTheAmount() {
    Prepaid p = prepaidWithNumber("9876543210", "Airtel");
    pause();
    p.btnROffer.performClick();
    TestSupport.until(() -> TestSupport.dialogText().contains("Special offer: unlimited calls"));
    RecyclerView offers = ShadowDialog.getLatestDialog().findViewById(ViewIds.rvPlansROffer);
    View first = HomeTest.tiles(offers).get(0);
    first.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("179", p.pAmount.getText());

    // Another operator's number has no offers.
    p.pCustomermobile.setText("7014012345");
    ShadowLooper.idleMainLooper();
    pickOperator("Jio");
    pause();
    p.btnROffer.performClick();
    TestSupport.awaitDialog("No special offers found for 7014012345");
  }

  @Test
  public void dthRechargeAfterCustomerInfo() {
    DTH dth = fromTile(DTH.class, StringResourceIds.lbl_dth);
    dth.customerMobile.setText("3012345678");
    pause();
    dth.operatorLayout.performClick();
    pickOperator("Dish TV");
    pause();
    dth.infoButton.performClick();
    TestSupport.until(() -> dth.fetchDetailsView.getText().toString().contains("Name : Mahesh Verma"));
    assertEquals("350", dth.amount.getText());

    double before = retailer().balance;
    dth.pin.setText("1234");
    pause();
    dth.submitButton.performClick();
    confirm("Customer ID : 3012345678");
    payFromWallet(dth);
    TestSupport.awaitDialog("Recharge of Rs 350.00 to 3012345678 (Dish TV) is successful");
    assertEquals(before - 350, retailer().balance, 0.001);
    assertEquals("DT", lastTxn().operator.smsCode);
    assertEquals(470, backend.Recharge.of(backend.Backend.state()).dthCustomer("3012345678").balance, 0.001);
  }

  @Test
  public void dthRefreshShowsTheCustomersOperator() {
    TestSupport.logIn("RT1001", "Retail123");
    Intent intent = new Intent().putExtra("serid", "6").putExtra("serName", "Dish TV").putExtra("opcode", "DT");
    DTHRefresh screen = TestSupport.open(DTHRefresh.class, intent);
    screen.customerIdInput.setText("3012345678");
    screen.submitButton.performClick();
    TestSupport.awaitDialog("Customer No. :\t3012345678\nOperator :\tDish TV\nDescription :\tRefresh signal sent");
    assertEquals(1, backend.Recharge.of(backend.Backend.state()).dthCustomer("3012345678").refreshes);

    screen.customerIdInput.setText("1209876543");
    screen.submitButton.performClick();
    TestSupport.awaitDialog("Customer id 1209876543 does not belong to Dish TV");
  }

  @Test
  public void operatorLogosAreFetchedAndKept() {
    Prepaid p = fromTile(Prepaid.class, StringResourceIds.lbl_prepaid);
    // A fresh install holds no operator logo yet.
    java.io.File logo = new java.io.File(p.getPhotoDirectory(), com.norvalia.AppSettings.appName + "/prAT.jpg");
    logo.delete();
    p.pCustomermobile.setText("9876543210");
    ShadowLooper.idleMainLooper();
    pickOperator("Airtel");
    TestSupport.until(logo::exists);
    assertTrue(HomeTest.requests("GetServiceLogo") > 0);
  }

  @Test
  public void dthInfoOfAnotherOperatorsCustomerIsRefused() {
    DTH dth = fromTile(DTH.class, StringResourceIds.lbl_dth);
    dth.customerMobile.setText("1209876543");
    pause();
    dth.operatorLayout.performClick();
    pickOperator("Dish TV");
    pause();
    dth.infoButton.performClick();
    TestSupport.awaitDialog("Customer id 1209876543 does not belong to Dish TV");
  }

  @Test
  public void postpaidBillIsPaid() {
    Postpaid p = fromTile(Postpaid.class, StringResourceIds.lbl_postpaid);
    pickOperator("Airtel Postpaid");
    p.customerMobile.setText("9829044444");
    double before = retailer().balance;
    p.amountField.setText("649");
    p.pinField.setText("1234");
    pause();
    p.submitButton.performClick();
    confirm("Mobile No : 9829044444");
    payFromWallet(p);
    TestSupport.awaitDialog("Bill payment of Rs 649.00 to 9829044444 (Airtel Postpaid) is successful");
    assertEquals(before - 649, retailer().balance, 0.001);
    assertEquals(0, backend.Recharge.of(backend.Backend.state()).bill("9829044444").due, 0.001);

    // A number with no bill at that operator is refused.
    p.customerMobile.setText("9829000000");
    p.amountField.setText("100");
    p.pinField.setText("1234");
    pause();
    p.submitButton.performClick();
    confirm("Mobile No : 9829000000");
    payFromWallet(p);
    TestSupport.awaitDialog("No bill found for 9829000000 with Airtel Postpaid");
  }

  /** One successful recharge of the retailer in the back-end stand-in. */
  private static void seedOneRecharge() {
    backend.Backend.start();
    backend.State s = backend.Backend.state();
    backend.State.Txn t = new backend.State.Txn();
    t.trnNo = s.newTrnNo();
    t.number = "9876512345";
    t.member = retailer();
    t.operator = s.operatorByCode("VI");
    t.amount = 155;
    t.status = "Success";
    s.transactions.add(t);
  }

  @Test
  public void lastRechargesOpenFromTheHomeRefresh() {
    seedOneRecharge();

    HomePage home = HomeTest.home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) HomeTest.tab(home);
    pause();
    f.tv_refresh.performClick();
    LastRecharge last = TestSupport.open(LastRecharge.class, TestSupport.next(home));
    ListView list = last.rechargeList;
    assertTrue(list.getAdapter().getCount() > 0);
    View row = list.getAdapter().getView(0, null, list);
    assertTrue(texts(row), texts(row).contains("9876512345"));
  }

  static String shownDialogsText() {
    StringBuilder b = new StringBuilder();
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) b.append(texts(d.getWindow().getDecorView()));
    return b.toString();
  }

  /** Chooses the entry at position as the user does, telling the screen's listener. */
  static void select(Spinner spinner, int position) {
    spinner.setSelection(position);
    spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    ShadowLooper.idleMainLooper();
  }

  static int indexOf(android.widget.Adapter adapter, String text) {
    for (int i = 0; i < adapter.getCount(); i++) {
      Object item = adapter.getItem(i);
      if (item instanceof com.norvalia.BeansLib.OperatorBean && text.equals(((com.norvalia.BeansLib.OperatorBean) item).operatorName)) return i;
      if (text.equals(String.valueOf(item))) return i;
      View v = adapter.getView(i, null, new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()));
      if (texts(v).contains(text)) return i;
    }
    throw new AssertionError("no " + text);
  }

  @Test
  public void dthNewConnectionIsBooked() {
    DTHActivation_connection a = fromTile(DTHActivation_connection.class, StringResourceIds.dth_activation);
    select(a.operatorSpinner, indexOf(a.operatorSpinner.getAdapter(), "Dish TV"));
    TestSupport.until(() -> a.languageSpinner.getAdapter() != null && "DT".equals(com.google.mlkit.vision.common.internal.c.H));
    // The lists' first entries select themselves; their offer request is let in first.
    long settled = System.currentTimeMillis() + 1500;
    TestSupport.until(() -> System.currentTimeMillis() > settled);
    select(a.boxTypeSpinner, indexOf(a.boxTypeSpinner.getAdapter(), "HD Box"));
    select(a.connectionTypeSpinner, indexOf(a.connectionTypeSpinner.getAdapter(), "Single Connection"));
    select(a.languageSpinner, indexOf(a.languageSpinner.getAdapter(), "Hindi"));
    TestSupport.until(() -> a.offerSpinner.getAdapter() != null && a.offerSpinner.getAdapter().getCount() == 2
        && texts(a.offerSpinner.getAdapter().getView(1, null, a.offerSpinner)).contains("Dish TV HD Welcome Pack"));
    select(a.offerSpinner, 1);
    assertEquals(View.VISIBLE, a.offerLayout.getVisibility());
    assertEquals("1690.00", a.offerAmountView.getText().toString());

    a.firstName.setText("Ravi");
    a.lastName.setText("Kumar");
    a.mobile.setText("9829066666");
    a.pincode.setText("302001");
    a.address.setText("5 Station Road");
    a.city.setText("Jaipur");
    double before = retailer().balance;
    a.submitButton.performClick();
    TestSupport.awaitDialog(a.getString(StringResourceIds.plsselectstate));
    ShadowDialog.getLatestDialog().dismiss();
    a.stateSpinner.setSelection(indexOf(a.stateSpinner.getAdapter(), "Rajasthan"));
    a.submitButton.performClick();
    // The form then starts afresh (operator list reloaded), so the message is looked for among the dialogs shown.
    TestSupport.until(() -> shownDialogsText().contains("New connection request for Ravi Kumar (Dish TV) is registered"));
    assertEquals(before - 1520, retailer().balance, 0.001);
    backend.Recharge.Activation booked = backend.Recharge.of(backend.Backend.state()).activations.get(0);
    assertEquals("2", booked.boxId);
    assertEquals("1", booked.languageId);
    assertEquals("9829066666", booked.mobile);
    assertEquals("302001", booked.pincode);
  }

  /** No screen opens the R-offer recharge screen, so it is opened as its caller would open it. */
  @Test
  public void rOfferScreenListsFewerThanFiveLastRecharges() {
    seedOneRecharge();

    TestSupport.logIn("RT1001", "Retail123");
    ROfferRecharge screen = TestSupport.open(ROfferRecharge.class, new Intent());
    TestSupport.until(() -> screen.lastTransactionList.getAdapter() != null || !TestSupport.dialogText().isEmpty());
    assertEquals("", TestSupport.dialogText());
    assertEquals(1, screen.lastTransactionList.getAdapter().getItemCount());
  }

  @Test
  public void postpaidDecimalAmountAsksForACorrectAmount() {
    Postpaid p = fromTile(Postpaid.class, StringResourceIds.lbl_postpaid);
    pickOperator("Airtel Postpaid");
    p.customerMobile.setText("9829044444");
    p.amountField.setText("649.50");
    p.pinField.setText("1234");
    pause();
    p.submitButton.performClick();
    TestSupport.awaitDialog("Please enter correct amount");
  }
}
