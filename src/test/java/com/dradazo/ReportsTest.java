package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import backend.Reports;
import backend.State;
import com.dradazo.Fragment.HomeFragment;
import com.dradazo.Fragment.ReportFragment;
import com.example.commonutils.StringResourceIds;
import com.norvalia.customView.SmartInputField;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.Calendar;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Reports, complaints, AEPS/mATM reports and AEPS/PG settlement, from the screens that open them. */
@RunWith(AppTestRunner.class)
public class ReportsTest {
  private State server;
  private Reports.Data reports;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
    reports = Reports.of(server);
  }

  private State.Member retailer() {
    return server.byLogin("RT1001");
  }

  /** A recharge the retailer made daysAgo days ago, as the recharge methods record it. */
  private State.Txn recharge(String operator, String number, double amount, String status, int daysAgo) {
    State.Txn t = new State.Txn();
    t.trnNo = server.newTrnNo();
    t.member = retailer();
    t.operator = server.operatorByCode(operator);
    t.number = number;
    t.amount = amount;
    t.status = status;
    t.statusMsg = status;
    t.commission = Math.round(amount * t.operator.commission) / 100.0;
    t.date = daysAgo(daysAgo);
    server.transactions.add(t);
    return t;
  }

  static Date daysAgo(int days) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, -days);
    return c.getTime();
  }

  /** Logs in, opens the Reports tab and taps the row with that title; returns what it started. */
  private static Intent reportRow(String title) {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    home.bottomBarLayout.getChildAt(1).performClick();
    ShadowLooper.idleMainLooper();
    ReportFragment tab = (ReportFragment) HomeTest.tab(home);
    for (View row : HomeTest.tiles(tab.recyclerView)) {
      if (HomeTest.title(row).equals(title)) {
        row.performClick();
        return shadowOf(home).getNextStartedActivity();
      }
    }
    throw new AssertionError("no report row " + title);
  }


  /** Logs in and taps the home tile with that title; returns what it started. */
  private static Intent homeTile(String title) {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) HomeTest.tab(home);
    for (RecyclerView list : Arrays.asList(f.home_recycler_top, f.home_recycler_one, f.travel_recycler_view, f.home_recycler, f.aepsRecyclerView)) {
      for (View tile : HomeTest.tiles(list)) {
        if (HomeTest.title(tile).equals(title)) {
          tile.performClick();
          return shadowOf(home).getNextStartedActivity();
        }
      }
    }
    throw new AssertionError("no home tile " + title);
  }

  /** Lets the one-second double-click guard pass before the next guarded click. */
  private static void pause() {
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
  }

  /** Chooses a spinner item as a tap on it does: the selection and the screen's selection listener. */
  private static void select(Spinner spinner, int position) {
    spinner.setSelection(position);
    if (spinner.getOnItemSelectedListener() != null) {
      spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
    }
    ShadowLooper.idleMainLooper();
  }

  private Reports.AepsTxn aepsTxn(String serviceType, String mobile, double amount, String status, int daysAgo) {
    Reports.AepsTxn t = new Reports.AepsTxn();
    t.trnNo = server.newTrnNo();
    t.member = retailer();
    t.serviceType = serviceType;
    t.customerMobile = mobile;
    t.aadhaar = "XXXXXXXX4321";
    t.bankName = "State Bank of India";
    t.bankCode = "SBIN";
    t.rrn = "RRN" + t.trnNo;
    t.terminalId = "TID77";
    t.amount = amount;
    t.commission = 2.5;
    t.status = status;
    t.date = daysAgo(daysAgo);
    reports.aepsTransactions.add(t);
    return t;
  }

  private static String text(int id) {
    return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
  }

  /** Every visible text of the screen, its lists laid out in full. */
  static String screenText(Activity a) {
    View root = a.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 20000);
    StringBuilder b = new StringBuilder();
    texts(root, b);
    return b.toString();
  }

  private static void texts(View v, StringBuilder b) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
    if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
      RecyclerView list = (RecyclerView) v;
      for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts(rowView(list, i), b);
    } else if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }
  }

  /** Row i of a list, scrolled into view and laid out as the list shows it. */
  private static View rowView(RecyclerView list, int i) {
    list.scrollToPosition(i);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    return list.getLayoutManager().findViewByPosition(i);
  }

  /** Picks a date in the date picker the click opened. */
  static void pickDate(View dateView, Date date) {
    dateView.performClick();
    ShadowLooper.idleMainLooper();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void transactionReportListsTheDaysRechargesAndTakesAComplaintFromARow() {
    State.Txn airtel = recharge("AT", "9812345678", 199, "Success", 0);
    State.Txn jio = recharge("JO", "9898989898", 239, "Failure", 0);
    State.Txn old = recharge("VI", "9777777777", 99, "Success", 3);

    TransactionReportInput input = TestSupport.open(TransactionReportInput.class, reportRow(text(R.string.trnreport)));
    input.submitButton.performClick();
    TransactionReport report = TestSupport.open(TransactionReport.class, TestSupport.next(input));
    String shown = screenText(report);
    assertTrue(shown, shown.contains(airtel.trnNo) && shown.contains("9812345678") && shown.contains("Airtel"));
    assertTrue(shown, shown.contains(jio.trnNo) && shown.contains("Failure"));
    assertFalse(shown, shown.contains(old.trnNo));

    View firstRow = rowView(report.findViewById(ViewIds.listTrnReport), 0);
    firstRow.findViewById(com.norvalia.ModuleViewIds.cmplnt_image).performClick();
    ShadowLooper.idleMainLooper();
    com.norvalia.ComplaintDialog complaint = (com.norvalia.ComplaintDialog) ShadowDialog.getLatestDialog();
    assertEquals(airtel.trnNo, complaint.trnNoView.getText().toString());
    select(complaint.remarkSpinner, 1);
    complaint.submitButton.performClick();
    TestSupport.until(() -> !reports.complaints.isEmpty());
    assertEquals("Customer Not Get Balance Trn No.: " + airtel.trnNo, reports.complaints.get(0).description);
  }

  @Test
  public void todaysTransactionsScreenListsOnlyTodaysRecharges() {
    State.Txn today = recharge("DT", "3001234567", 350, "Success", 0);
    State.Txn yesterday = recharge("AT", "9812345678", 199, "Success", 1);
    TestSupport.logIn("RT1001", "Retail123");
    ReportActivity screen = TestSupport.open(ReportActivity.class, new Intent());
    TestSupport.until(() -> screen.reportList != null && screen.reportList.getAdapter() != null);
    String shown = screenText(screen);
    assertTrue(shown, shown.contains(today.trnNo) && shown.contains("3001234567") && shown.contains("Dish TV"));
    assertFalse(shown, shown.contains(yesterday.trnNo));
  }

  @Test
  public void transactionReportOfAnEmptyDayShowsTheServersAnswer() {
    recharge("AT", "9812345678", 199, "Success", 2);
    TransactionReportInput input = TestSupport.open(TransactionReportInput.class, reportRow(text(R.string.trnreport)));
    input.submitButton.performClick();
    TestSupport.awaitDialog("No transactions found");
  }

  @Test
  public void transactionStatusFindsARechargeByItsNumber() {
    State.Txn t = recharge("AT", "9812345678", 199, "Pending", 1);
    TransactionStatus screen = TestSupport.open(TransactionStatus.class, reportRow(text(R.string.trnstatus)));
    screen.transactionNumberInput.setText(t.trnNo);
    screen.findViewById(ViewIds.btn_trnstatus).performClick();
    TransactionStatusReport report = TestSupport.open(TransactionStatusReport.class, TestSupport.next(screen));
    String shown = screenText(report);
    assertTrue(shown, shown.contains(t.trnNo) && shown.contains("Pending") && shown.contains("199.00"));

    screen.customerMobileInput.setText("9000000000");
    screen.findViewById(ViewIds.btn_trnstatus).performClick();
    TestSupport.awaitDialog("Transaction not found");
  }

  @Test
  public void myLedgerShowsTheWalletMovementsOfTheDay() {
    server.debit(retailer(), 199, "Recharge 9812345678");
    server.credit(retailer(), 500, "Top-up by parent");
    MyLedger ledger = TestSupport.open(MyLedger.class, reportRow(text(R.string.lbl_myledger)));
    ledger.submitButton.performClick();
    Activity report = TestSupport.open(MyLedgerReport.class, TestSupport.next(ledger));
    String shown = screenText(report);
    assertTrue(shown, shown.contains("Recharge 9812345678") && shown.contains("Top-up by parent") && shown.contains("5301.00"));
  }

  @Test
  public void earningReportSumsTheDaysSuccessfulRecharges() {
    recharge("AT", "9812345678", 200, "Success", 0);
    recharge("AT", "9812345679", 100, "Success", 0);
    recharge("JO", "9898989898", 239, "Failure", 0);
    TestSupport.logIn("RT1001", "Retail123");
    EarningReport report = TestSupport.open(EarningReport.class, new Intent());
    TestSupport.until(() -> report.totalAmount.getText().toString().equals("300.00"));
    assertEquals("9.00", report.totalDiscount.getText().toString());
  }

  @Test
  public void complaintIsRegisteredAndThenListedInComplaintStatus() {
    ComplaintRegister register = TestSupport.open(ComplaintRegister.class, reportRow(text(R.string.txt_complaint)));
    Spinner type = register.findViewById(ViewIds.compspinner);
    SmartInputField details = register.findViewById(ViewIds.compdtls);
    ((SmartInputField) register.findViewById(ViewIds.ePin)).setText("1234");
    register.findViewById(ViewIds.button1).performClick();
    assertTrue(TestSupport.dialogText(), TestSupport.dialogText().contains(text(StringResourceIds.plsslctcmplnt)));
    assertTrue(reports.complaints.isEmpty());

    select(type, 1);
    details.setText("Top-up of 9 Dec not credited");
    register.findViewById(ViewIds.button1).performClick();
    TestSupport.awaitDialog("Your complaint has been registered. Complaint ID 301");
    assertEquals("Top-up of 9 Dec not credited", reports.complaints.get(0).description);
    assertEquals("1", reports.complaints.get(0).type);

    ComplaintStatus status = TestSupport.open(ComplaintStatus.class, new Intent());
    status.complaintIdInput.setText("301");
    status.findViewById(ViewIds.btn_cstatus).performClick();
    ComplaintStatusReport list = TestSupport.open(ComplaintStatusReport.class, TestSupport.next(status));
    String shown = screenText(list);
    assertTrue(shown, shown.contains("301") && shown.contains("Top-up of 9 Dec not credited") && shown.contains("Pending"));
  }

  @Test
  public void aepsReportListsTheWithdrawalsOfTheChosenDays() {
    Reports.AepsTxn today = aepsTxn("25", "9811100001", 1500, "Success", 0);
    Reports.AepsTxn failed = aepsTxn("25", "9811100002", 800, "Failed", 0);
    Reports.AepsTxn old = aepsTxn("25", "9811100003", 700, "Success", 5);
    TestSupport.logIn("RT1001", "Retail123");
    AEPSRptInput input = TestSupport.open(AEPSRptInput.class, new Intent());
    pickDate(AEPSRptInput.setDate, daysAgo(1));
    pause();
    pickDate(AEPSRptInput.setTodate, daysAgo(0));
    select(input.spinner, 2);
    input.btnSubmit.performClick();
    AEPSRpt report = TestSupport.open(AEPSRpt.class, TestSupport.next(input));
    String shown = screenText(report);
    assertTrue(shown, shown.contains(today.trnNo) && shown.contains("1500.00"));
    assertFalse(shown, shown.contains(failed.trnNo) || shown.contains(old.trnNo));
    View row = rowView(report.transactionList, 0);
    assertEquals("Success", ((TextView) row.findViewById(ViewIds.status)).getText().toString());
    assertEquals(View.VISIBLE, row.findViewById(ViewIds.downloadrecip).getVisibility());
  }

  @Test
  public void aadhaarPayAndMatmReportsListTheirOwnTransactions() {
    Reports.AepsTxn pay = aepsTxn("52", "9811100004", 650, "Success", 0);
    pay.customerName = "Meena Devi";
    Reports.AepsTxn aeps = aepsTxn("25", "9811100005", 900, "Success", 0);
    Reports.AepsTxn matm = aepsTxn("MATM", "9811100006", 2000, "Success", 0);
    TestSupport.logIn("RT1001", "Retail123");
    Intent intent = new Intent();
    intent.putExtra("sertype", "52");
    intent.putExtra("pagenm", text(StringResourceIds.aadhapayreport));
    AepsReport report = TestSupport.open(AepsReport.class, intent);
    report.submitButton.performClick();
    AepsReportList list = TestSupport.open(AepsReportList.class, TestSupport.next(report));
    String shown = screenText(list);
    assertTrue(shown, shown.contains(pay.trnNo) && shown.contains("650.00") && shown.contains("Meena Devi"));
    assertFalse(shown, shown.contains(aeps.trnNo) || shown.contains(matm.trnNo));

    Fino_MatmReport input = TestSupport.open(Fino_MatmReport.class, new Intent());
    pickDate(Fino_MatmReport.fromDateView, daysAgo(0));
    pause();
    pickDate(Fino_MatmReport.toDateView, daysAgo(0));
    input.searchButton.performClick();
    FinoMATM_Rptinput matmList = TestSupport.open(FinoMATM_Rptinput.class, TestSupport.next(input));
    shown = screenText(matmList);
    assertTrue(shown, shown.contains(matm.trnNo) && shown.contains("2000.00") && shown.contains("Success"));
    assertFalse(shown, shown.contains(pay.trnNo));
  }

  /** The card receipt of a service-43 row: its card, amount and status rows are inside the receipt's table. */
  @Test
  @org.robolectric.annotation.Config(shadows = TestSupport.Pages.class)
  public void cardReceiptHasItsRowsInsideTheTable() {
    Reports.AepsTxn card = aepsTxn("43", "9811100007", 1200, "Success", 0);
    TestSupport.logIn("RT1001", "Retail123");
    Intent intent = new Intent();
    intent.putExtra("sertype", "43");
    AepsReport report = TestSupport.open(AepsReport.class, intent);
    report.submitButton.performClick();
    AepsReportList list = TestSupport.open(AepsReportList.class, TestSupport.next(report));
    TestSupport.Pages.last = null;
    rowView(list.recyclerView, 0).findViewById(ViewIds.downloadrecip).performClick();
    String page = TestSupport.Pages.last;
    assertTrue(page, page.contains(card.trnNo) && page.contains("Credit Card No") && page.contains("id=\"txtStatus\""));
    // Every row starts before the table ends, and the page ends once, at its end.
    assertTrue(page, page.lastIndexOf("<tr") < page.indexOf("</table>") && page.indexOf("</html>") == page.trim().length() - 7);
  }

  @Test
  public void matmSearchScreenShowsAndSendsTheDatePickedAfterTheResultScreen() {
    Reports.AepsTxn today = aepsTxn("MATM", "9811100007", 1200, "Success", 0);
    Reports.AepsTxn older = aepsTxn("MATM", "9811100008", 3100, "Success", 3);
    TestSupport.logIn("RT1001", "Retail123");
    Fino_MatmReport input = TestSupport.open(Fino_MatmReport.class, new Intent());
    TextView from = input.findViewById(ViewIds.setTrnFromdate);
    pickDate(from, daysAgo(0));
    pause();
    pickDate(input.findViewById(ViewIds.setTrnTodate), daysAgo(0));
    input.searchButton.performClick();
    String shown = screenText(TestSupport.open(FinoMATM_Rptinput.class, TestSupport.next(input)));
    assertTrue(shown, shown.contains(today.trnNo) && !shown.contains(older.trnNo));

    // Back on the search screen, the from date goes three days back and the search runs again.
    pause();
    pickDate(from, daysAgo(3));
    Calendar c = Calendar.getInstance();
    c.setTime(daysAgo(3));
    assertEquals(c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR), from.getText().toString().trim());
    pause();
    input.searchButton.performClick();
    shown = screenText(TestSupport.open(FinoMATM_Rptinput.class, TestSupport.next(input)));
    assertTrue(shown, shown.contains(today.trnNo) && shown.contains(older.trnNo));
  }

  @Test
  public void utilityReportListsTheBillPaymentsOfTheChosenBiller() {
    State.Txn power = recharge("JVVNL", "210045678901", 1240, "Success", 0);
    State.Txn gas = recharge("IGL", "500012345", 742, "Success", 0);
    State.Txn mobile = recharge("AT", "9812345678", 199, "Success", 0);
    HomePage home = HomeTest.home("RT1001", "Retail123");
    TestSupport.until(() -> home.loadUtilityOperators(home).size() > 1);
    OSerRptInput input = TestSupport.open(OSerRptInput.class, new Intent());
    select(input.operatorSpinner, RechargeTest.indexOf(input.operatorSpinner.getAdapter(), "Jaipur Vidyut Vitran Nigam"));
    input.submitButton.performClick();
    String shown = screenText(TestSupport.open(OSerReport.class, TestSupport.next(input)));
    assertTrue(shown, shown.contains(power.trnNo) && shown.contains("210045678901") && shown.contains("1240.00"));
    assertFalse(shown, shown.contains(gas.trnNo) || shown.contains(mobile.trnNo));

    select(input.statusSpinner, 2);
    pause();
    input.submitButton.performClick();
    TestSupport.awaitDialog("No transactions found");
  }

  @Test
  public void insuranceReportHandsThePoliciesSoldToItsList() {
    TestSupport.logIn("RT1001", "Retail123");
    InsuranceReport input = TestSupport.open(InsuranceReport.class, new Intent());
    input.submitButton.performClick();
    TestSupport.awaitDialog("No policy found");

    Reports.Policy p = new Reports.Policy();
    p.member = retailer();
    p.policyNo = "P-4471-2026";
    p.customerName = "Kiran Mehta";
    p.amount = 1499;
    p.trnId = "IN7781";
    reports.policies.add(p);
    input.submitButton.performClick();
    InsuranceReportList list = TestSupport.open(InsuranceReportList.class, TestSupport.next(input));
    assertTrue(input.isFinishing());
    String shown = screenText(list);
    assertTrue(shown, shown.contains("P-4471-2026") && shown.contains("Kiran Mehta") && shown.contains("1499.00") && shown.contains("Success"));
    list.reportList.getChildAt(0).findViewById(ViewIds.moredetails).performClick();
    TestSupport.awaitDialog("Transaction no : IN7781");
  }

  @Test
  public void aepsWalletSettlesToTheBankAndTheSettlementIsReported() {
    reports.aepsBalance.put(retailer(), 1200.0);
    reports.addAccount(retailer(), "State Bank of India", "Ravi Sharma", "30012345678", "SBIN0001234");
    AEPSSettlement screen = TestSupport.open(AEPSSettlement.class, homeTile(text(StringResourceIds.aeps_settelment)));
    TestSupport.until(() -> screen.spinner.getAdapter() != null && screen.spinner.getAdapter().getCount() == 2);
    select(screen.spinner, 1);
    assertEquals("30012345678", screen.acno.getText().toString());
    select(screen.spinnerpm, 1);
    screen.samount.setText("1500");
    pause();
    screen.buttonSubmit.performClick();
    TestSupport.awaitDialog("Insufficient AEPS balance");
    assertEquals(1200.0, reports.aeps(retailer()), 0.001);

    ShadowDialog.reset();
    screen.samount.setText("500");
    pause();
    screen.buttonSubmit.performClick();
    TestSupport.awaitDialog("Transfer Amount : 495.00");
    pause();
    TestSupport.clickInDialog(text(StringResourceIds.dialog_yes_button));
    TestSupport.awaitDialog("Rs 495.00 settled to State Bank of India A/c 30012345678");
    assertEquals(700.0, reports.aeps(retailer()), 0.001);
    assertEquals("700.00", screen.avamount.getText().toString());

    AEPSSettlementReport input = TestSupport.open(AEPSSettlementReport.class, new Intent());
    input.btnSubmit.performClick();
    AEPSSettlementRpt list = TestSupport.open(AEPSSettlementRpt.class, TestSupport.next(input));
    String shown = screenText(list);
    Reports.Settlement done = reports.settlements.get(0);
    assertTrue(shown, shown.contains(done.id) && shown.contains("495.00") && shown.contains(done.utr));
  }

  @Test
  public void pgBalanceSettlesToTheWalletAndShowsInThePgReport() {
    reports.pgBalance.put(retailer(), 800.0);
    TestSupport.logIn("RT1001", "Retail123");
    PGSettlement screen = TestSupport.open(PGSettlement.class, new Intent());
    ShadowLooper.idleMainLooper();
    screen.walletRadio.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
    screen.walletRadio.performClick();
    screen.sAmountInput.setText("250");
    pause();
    screen.submitButton.performClick();
    TestSupport.awaitDialog("Transfer Amount : 250.00");
    pause();
    TestSupport.clickInDialog(text(StringResourceIds.dialog_yes_button));
    TestSupport.awaitDialog("Rs 250.00 settled to your wallet");
    assertEquals(550.0, reports.pg(retailer()), 0.001);
    assertEquals(5250.0, retailer().balance, 0.001);

    PGSettlementReport input = TestSupport.open(PGSettlementReport.class, new Intent());
    pickDate(PGSettlementReport.fromDateView, daysAgo(0));
    pause();
    pickDate(PGSettlementReport.toDateView, daysAgo(0));
    input.searchButton.performClick();
    PGSettlementRpt list = TestSupport.open(PGSettlementRpt.class, TestSupport.next(input));
    String shown = screenText(list);
    assertTrue(shown, shown.contains(reports.settlements.get(0).id) && shown.contains("250.00"));
  }

  @Test
  public void receiptPageFinishingAgainAfterARedirectIsNoCrash() {
    TrnReportRceipt receipt = TestSupport.open(TrnReportRceipt.class, new Intent());
    android.webkit.WebView page = TrnReportRceipt.webView;
    com.norvalia.ConfigurableWebViewClient client = new com.norvalia.ConfigurableWebViewClient(receipt, 5);
    client.onPageFinished(page, TrnReportRceipt.reportUrlBase);
    client.onPageFinished(page, TrnReportRceipt.reportUrlBase);
    assertEquals(null, TrnReportRceipt.webView);
  }
}
