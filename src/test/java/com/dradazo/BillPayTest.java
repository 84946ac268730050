package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.Backend;
import backend.BillPay;
import backend.State;
import com.example.commonutils.StringResourceIds;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.PaymentSelectionBottomSheet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** BBPS bill payment from the home tile, the credit card payout and its report, insurance. */
@RunWith(AppTestRunner.class)
public class BillPayTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
  }

  /** The next test class finds the seeded state again. */
  @After
  public void seededServer() {
    Backend.reset();
  }

  private static List<String> names(OperatorGrid grid) {
    List<String> out = new ArrayList<>();
    for (View row : HomeTest.tiles(grid.recyclerView6)) {
      out.add(((TextView) row.findViewById(ViewIds.item_text)).getText().toString());
    }
    return out;
  }

  /** Home tile Electricity, then the biller named: the bill-pay form the back-end's field list builds. */
  private static OSerDynamicDetail billForm(String biller) {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    shadowOf(home).clearNextStartedActivities();
    HomeServicesTest.tile(home, StringResourceIds.electricity).performClick();
    OperatorGrid grid = TestSupport.open(OperatorGrid.class, TestSupport.next(home));
    int i = names(grid).indexOf(biller);
    HomeTest.tiles(grid.recyclerView6).get(i).performClick();
    OSerDynamicDetail form = TestSupport.open(OSerDynamicDetail.class, TestSupport.next(grid));
    // The device's location service answers the screen's request for a fix.
    TestSupport.gpsFix(form);
    form.startLocationUpdates();
    TestSupport.until(() -> form.detailContainer.findViewWithTag("FIELDAMT") != null);
    return form;
  }

  private static void type(OSerDynamicDetail form, String tag, String text) {
    ((EditText) form.detailContainer.findViewWithTag(tag)).setText(text);
  }

  /** A tap as the user makes it: the screens ignore a second tap within a second. */
  static void tap(View v) {
    ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
    v.performClick();
  }

  /** Submit, Yes on the confirmation, wallet on the payment sheet. */
  private static void payFromWallet(OSerDynamicDetail form) {
    tap(form.submitButton);
    TestSupport.awaitDialog("Consumer Number: ");
    TestSupport.clickInDialog("Yes");
    TestSupport.until(() -> form.getSupportFragmentManager().findFragmentByTag("PaymentSelectionSheet") != null);
    ShadowLooper.idleMainLooper();
    PaymentSelectionBottomSheet sheet =
        (PaymentSelectionBottomSheet) form.getSupportFragmentManager().findFragmentByTag("PaymentSelectionSheet");
    sheet.walletCard.performClick();
    sheet.confirmButton.performClick();
  }

  @Test
  public void electricityBillIsPaidFromTheWallet() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    shadowOf(home).clearNextStartedActivities();
    HomeServicesTest.tile(home, StringResourceIds.electricity).performClick();
    OperatorGrid grid = TestSupport.open(OperatorGrid.class, TestSupport.next(home));
    assertEquals(java.util.Arrays.asList("Jaipur Vidyut Vitran Nigam", "Tata Power Delhi"), names(grid));
    grid.et_operator.editText.setText("tata");
    assertEquals(java.util.Arrays.asList("Tata Power Delhi"), names(grid));

    OSerDynamicDetail form = billForm("Jaipur Vidyut Vitran Nigam");
    type(form, "FIELDCN", "210045678901");
    type(form, "FIELDAMT", "1240");
    type(form, "FIELDPIN", "1234");
    ShadowToast.reset();
    payFromWallet(form);

    TestSupport.until(() -> ShadowToast.getTextOfLatestToast() != null);
    State.Txn t = server.transactions.get(server.transactions.size() - 1);
    assertEquals("Bill payment of Rs 1240.00 for 210045678901 is successful. Trn No " + t.trnNo, ShadowToast.getTextOfLatestToast());
    assertEquals(3760.0, server.byLogin("RT1001").balance, 0.001);
    assertEquals("210045678901", t.number);
    assertEquals("Jaipur Vidyut Vitran Nigam", t.operator.name);
    assertTrue(BillPay.of(server).bills.get(0).paid);
    assertEquals("", ((EditText) form.detailContainer.findViewWithTag("FIELDCN")).getText().toString());
  }

  /** The stand-in has no prepaid-meter billers, so the list shows none, not the mobile operators. */
  @Test
  public void prepaidMeterTileListsThePrepaidMeterService() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    shadowOf(home).clearNextStartedActivities();
    HomeServicesTest.tile(home, StringResourceIds.prepaidMeter).performClick();
    OperatorGrid grid = TestSupport.open(OperatorGrid.class, TestSupport.next(home));
    assertEquals(View.VISIBLE, grid.noDataView.getVisibility());
    assertEquals(home.getString(StringResourceIds.prepaidMeterSerID), grid.serviceId);
  }

  /** Tata Power's form: the consumer number and PIN typed, the bill fetched and its dialog open. */
  private static OSerDynamicDetail fetchedBill(String consumerNo) {
    OSerDynamicDetail form = billForm("Tata Power Delhi");
    type(form, "FIELDCN", consumerNo);
    type(form, "FIELDPIN", "1234");
    tap(form.infoButton);
    TestSupport.until(() -> form.billDialog != null && form.billDialog.isShowing());
    return form;
  }

  @Test
  public void fetchedBillShowsTheAmountDue() {
    OSerDynamicDetail form = fetchedBill("60001234567");
    TextView customer = form.billDialog.findViewById(com.norvalia.ViewIds.customername);
    assertEquals("Rakesh Kumar", customer.getText().toString());
    assertEquals("2315", form.et_total_amount.getText().toString());
  }

  /** A bill with paise: a ticked charge and a typed convenience fee add to it as amounts. */
  @Test
  public void billWithPaiseTakesATickedChargeAndAFee() {
    BillPay.Bill bill = new BillPay.Bill("5002", "60001234568", "Neha Gupta", "TP2611-1202", 1240.5);
    bill.charges.put("Late fee", "20");
    BillPay.of(server).bills.add(bill);
    OSerDynamicDetail form = fetchedBill("60001234568");
    ShadowLooper.idleMainLooper();
    HomeTest.tiles(form.billDialog.findViewById(com.norvalia.ViewIds.rvchekbox)).get(0)
        .findViewById(com.norvalia.ViewIds.chkamt).performClick();
    assertEquals("1260.50", form.et_total_amount.getText().toString());
    form.et_amount_ccf.setText("10");
    assertEquals("1270.50", form.tv_amount_after_ccf.getText().toString());
  }

  @Test
  public void billPaymentErrorsAreShown() {
    OSerDynamicDetail form = billForm("Jaipur Vidyut Vitran Nigam");
    type(form, "FIELDPIN", "1234");
    tap(form.submitButton);
    TestSupport.awaitDialog("Enter Consumer Number");

    server.byLogin("RT1001").balance = 100;
    type(form, "FIELDCN", "210045678902");
    type(form, "FIELDAMT", "860");
    payFromWallet(form);
    TestSupport.awaitDialog("Insufficient balance. Your balance is Rs 100.00");
    assertEquals(100.0, server.byLogin("RT1001").balance, 0.001);
    assertTrue(server.transactions.isEmpty());
  }

  /** Types the start of the bank's name and picks the one bank the list then offers. */
  private static void pickBank(CreditCardActivity cc, String typed) {
    TestSupport.until(() -> cc.bankAdapter != null);
    cc.bankAutoComplete.setText(typed);
    TestSupport.until(() -> cc.bankAdapter.getCount() == 1);
    cc.bankAutoComplete.getOnItemClickListener().onItemClick(null, null, 0, 0);
  }

  @Test
  public void creditCardPayoutDebitsTheWalletAndIsInThePayoutReport() {
    TestSupport.logIn("RT1001", "Retail123");
    // No screen of the app starts the payout form; it is opened as its own screen.
    CreditCardActivity cc = TestSupport.open(CreditCardActivity.class, new Intent());
    pickBank(cc, "HDF");
    assertEquals("HDFC Bank", cc.bankAutoComplete.getText().toString());
    assertEquals(11, cc.selectedBankIndex);
    cc.cardNumberInput.setText("4111222233334444");
    cc.cardHolderInput.setText("Ravi Sharma");
    cc.mobileInput.setText("9812345678");
    cc.amountInput.setText("1500");
    tap(cc.submitButton);
    TestSupport.awaitDialog("Are you sure you want to credit card bill payment?");
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Rs 1500.00 paid to HDFC Bank card XXXX XXXX XXXX 4444");
    assertEquals(3500.0, server.byLogin("RT1001").balance, 0.001);
    TestSupport.clickInDialog("OK");
    assertEquals("", cc.cardNumberInput.getText().toString());

    CreditCardReort report = TestSupport.open(CreditCardReort.class, new Intent());
    report.cardNoInput.setText("4111222233334444");
    tap(report.generateReportButton);
    CreditCardReortInput list = TestSupport.open(CreditCardReortInput.class, TestSupport.next(report));
    List<View> rows = HomeTest.tiles(list.reportRecyclerView);
    assertEquals(1, rows.size());
    State.Txn t = server.transactions.get(0);
    assertEquals(t.trnNo, ((TextView) rows.get(0).findViewById(com.norvalia.ViewIds.trnNo)).getText().toString());
    assertEquals("1500.00", ((TextView) rows.get(0).findViewById(com.norvalia.ViewIds.trnamount)).getText().toString());
    assertEquals("HDFC Bank", ((TextView) rows.get(0).findViewById(com.norvalia.ViewIds.oprid)).getText().toString());
  }

  @Test
  public void creditCardPayoutErrors() {
    TestSupport.logIn("RT1001", "Retail123");
    CreditCardActivity cc = TestSupport.open(CreditCardActivity.class, new Intent());
    TestSupport.until(() -> cc.bankAdapter != null);
    tap(cc.submitButton);
    TestSupport.awaitDialog("Please select bank");

    pickBank(cc, "ICI");
    cc.cardNumberInput.setText("4111222233334444");
    cc.cardHolderInput.setText("Ravi Sharma");
    cc.mobileInput.setText("9812345678");
    cc.amountInput.setText("6000");
    tap(cc.submitButton);
    TestSupport.awaitDialog("Are you sure you want to credit card bill payment?");
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Insufficient balance. Your balance is Rs 5000.00");
    assertEquals("", cc.cardNumberInput.getText().toString());
    assertTrue(BillPay.of(server).cardPayments.isEmpty());
  }

  /** No menu lists the Insurance tile, so the screen is opened as the tile would open it. */
  @Test
  public void insuranceOpensThePartnersPageWithTheAgentsLogin() {
    TestSupport.logIn("RT1001", "Retail123");
    Insurance insurance = TestSupport.open(Insurance.class, new Intent());
    TestSupport.until(() -> insurance.webView.getSettings().getJavaScriptEnabled());
    backend.Request sent = server.requests.get(server.requests.size() - 1);
    assertEquals("GetEasyPolicy", sent.method);
    assertEquals("0", sent.code());
    assertEquals("", TestSupport.dialogText());
  }

  /** No menu lists the BBPS PG tile, so the menu is opened as the tile would open it. */
  @Test
  public void bbpsMenuSearchesItsTilesAndOpensTheBillers() {
    TestSupport.logIn("RT1001", "Retail123");
    AllMenuActivity menu = TestSupport.open(AllMenuActivity.class, new Intent());
    menu.et_search.setText("gas");
    assertEquals(View.VISIBLE, menu.rv_search.getVisibility());
    List<View> found = HomeTest.tiles(menu.rv_search);
    assertEquals(1, found.size());
    assertEquals(menu.getString(StringResourceIds.gas), HomeTest.title(found.get(0)));
    menu.et_search.setText("");
    assertEquals(View.GONE, menu.rv_search.getVisibility());

    for (View tile : HomeTest.tiles(menu.topRecycler)) {
      if (HomeTest.title(tile).equals(menu.getString(StringResourceIds.electricity))) tile.performClick();
    }
    Intent grid = TestSupport.next(menu);
    assertEquals(OperatorGrid.class.getName(), grid.getComponent().getClassName());
    assertEquals(menu.getString(StringResourceIds.electricity), grid.getStringExtra("TAG"));
  }

  private static void payCreditCardBill() {
    TestSupport.logIn("RT1001", "Retail123");
    CreditCardActivity cc = TestSupport.open(CreditCardActivity.class, new Intent());
    pickBank(cc, "HDF");
    cc.cardNumberInput.setText("4111222233334444");
    cc.cardHolderInput.setText("Ravi Sharma");
    cc.mobileInput.setText("9812345678");
    cc.amountInput.setText("1500");
    tap(cc.submitButton);
    TestSupport.awaitDialog("Are you sure you want to credit card bill payment?");
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Rs 1500.00 paid to HDFC Bank card XXXX XXXX XXXX 4444");
  }

  @Test
  public void creditCardReportDropsACardFilterThatWasCleared() {
    payCreditCardBill();

    CreditCardReort report = TestSupport.open(CreditCardReort.class, new Intent());
    report.cardNoInput.setText("4000111122223333");
    tap(report.generateReportButton);
    TestSupport.awaitDialog("No record found");
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    report.cardNoInput.setText("");
    tap(report.generateReportButton);
    CreditCardReortInput list = TestSupport.open(CreditCardReortInput.class, TestSupport.next(report));
    assertEquals(1, HomeTest.tiles(list.reportRecyclerView).size());
  }

  @Test
  public void creditCardReportFormShowsAndSendsTheDatePickedAfterTheResultScreen() {
    payCreditCardBill();

    CreditCardReort report = TestSupport.open(CreditCardReort.class, new Intent());
    tap(report.generateReportButton);
    TestSupport.open(CreditCardReortInput.class, TestSupport.next(report)).finish();
    // Back on the form, the from date is moved to yesterday and the report asked again.
    TextView from = report.findViewById(ViewIds.setTrnFromdate);
    ReportsTest.pickDate(from, ReportsTest.daysAgo(1));
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, -1);
    String yesterday = day.get(Calendar.DAY_OF_MONTH) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.YEAR);
    assertEquals(yesterday, from.getText().toString().trim());
    tap(report.generateReportButton);
    TestSupport.next(report);
    assertEquals(yesterday, server.requests.get(server.requests.size() - 1).get("FDT").trim());
  }
}
