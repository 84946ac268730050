package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import backend.State;
import backend.Wallet;
import com.dradazo.Fragment.HomeFragment;
import com.dradazo.adapter.MemberAutoCompleteAdapter;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Distributor's wallet jobs: top-up transfer, member debit, voucher entry, member list; a retailer's wallet-to-wallet transfer and top-ups received. */
@RunWith(AppTestRunner.class)
public class WalletTest {
  private State server;
  private State.Member distributor, retailer;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
    distributor = server.byLogin("DT1001");
    retailer = server.byLogin("RT1001");
  }

  /** Logs the distributor in; the home screen stores its members (GetMemberList) on the device. */
  private static HomePage distributorHome() {
    HomePage home = HomeTest.home("DT1001", "Distri123");
    TestSupport.until(() -> !BasePage.loadChildUsers(home).isEmpty());
    return home;
  }

  /** Taps the home tile with that title and builds the screen it starts. */
  private static <T extends android.app.Activity> T tile(HomePage home, int title, Class<T> type) {
    // A tap within a second of the last one (the login) is ignored.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
    HomeFragment f = (HomeFragment) HomeTest.tab(home);
    String text = home.getString(title);
    for (RecyclerView list : Arrays.asList(f.home_recycler_top, f.home_recycler_one, f.home_recycler)) {
      for (View t : HomeTest.tiles(list)) {
        if (HomeTest.title(t).equals(text)) {
          t.performClick();
          return TestSupport.open(type, shadowOf(home).getNextStartedActivity());
        }
      }
    }
    throw new AssertionError("no tile " + text);
  }

  /** Types the member's mobile number and picks the first suggestion, as the user does. */
  private static void pickMember(AutoCompleteTextView field, MemberAutoCompleteAdapter adapter, String mobile) {
    field.setText(mobile);
    adapter.getFilter().filter(mobile);
    TestSupport.until(() -> adapter.getCount() > 0);
    field.getOnItemClickListener().onItemClick(null, field, 0, 0);
  }

  private TopupTransfer topupScreen() {
    TopupTransfer screen = tile(distributorHome(), StringResourceIds.txt_topup, TopupTransfer.class);
    pickMember(screen.memberSearchField, screen.memberAdapter, retailer.mobile);
    TestSupport.until(() -> screen.walletLayout.getVisibility() == View.VISIBLE);
    return screen;
  }

  @Test
  public void distributorTopsUpARetailer() {
    TopupTransfer screen = topupScreen();
    assertEquals("RT1001", screen.memberCodeLabel.getText().toString());
    screen.amountField.setText("1500");
    screen.remarksField.setText("Weekly stock");
    screen.smsPinField.setText("4321");
    screen.submitButton.performClick();
    TestSupport.awaitDialog("MCode : RT1001");
    TestSupport.clickInDialog("CONFIRM");

    TestSupport.awaitDialog("Topup of Rs 1500.00 to Sharma Mobile Store (RT1001) is successful");
    assertEquals(48500.0, distributor.balance, 0.001);
    assertEquals(6500.0, retailer.balance, 0.001);
    assertEquals(1500.0, retailer.outstanding, 0.001);
  }

  @Test
  public void topupRefusesAnEmptyAmountAndAShortBalance() {
    TopupTransfer screen = topupScreen();
    screen.smsPinField.setText("4321");
    screen.submitButton.performClick();
    assertTrue(TestSupport.dialogText().contains(screen.getString(StringResourceIds.plsenteramnt)));

    screen.amountField.setText("60000");
    screen.submitButton.performClick();
    TestSupport.awaitDialog("MCode : RT1001");
    TestSupport.clickInDialog("CONFIRM");
    TestSupport.awaitDialog("Insufficient balance");
    assertEquals(50000.0, distributor.balance, 0.001);
    assertEquals(5000.0, retailer.balance, 0.001);
  }

  @Test
  public void distributorDebitsARetailer() {
    memberdebit screen = tile(distributorHome(), StringResourceIds.txt_mdebit, memberdebit.class);
    pickMember(screen.memberSearch, screen.memberAdapter, retailer.mobile);
    TestSupport.until(() -> screen.topupLayout.getVisibility() == View.VISIBLE);
    screen.amountInput.setText("700");
    screen.reasonInput.setText("Excess top-up");
    screen.smsPinInput.setText("4321");
    screen.submitButton.performClick();
    TestSupport.awaitDialog("MCode : RT1001");
    TestSupport.clickInDialog("CONFIRM");

    TestSupport.awaitDialog("Rs 700.00 debited from Sharma Mobile Store (RT1001)");
    assertEquals(4300.0, retailer.balance, 0.001);
    assertEquals(50700.0, distributor.balance, 0.001);
  }

  @Test
  public void voucherEntryLowersTheRetailersOutstanding() {
    retailer.outstanding = 2000;
    HomePage home = distributorHome();
    VoucherEntry screen = tile(home, StringResourceIds.txt_voucher, VoucherEntry.class);
    pickMember(screen.actv, screen.adapter, retailer.mobile);
    TestSupport.until(() -> screen.llyt2.getVisibility() == View.VISIBLE);
    assertEquals("2000.00", screen.txtShopName.getText().toString());
    screen.etxt_amount.setText("800");
    screen.etxt_remarks.setText("Cash received");
    screen.submitButton.performClick();

    TestSupport.awaitDialog("Voucher entry saved successfully");
    assertEquals(1200.0, retailer.outstanding, 0.001);
    Wallet.Voucher v = Wallet.of(server).vouchers.get(0);
    assertEquals(800.0, v.amount, 0.001);
    assertEquals("Cash received", v.remarks);

    VoucherReportsInput report = tile(home, StringResourceIds.txt_vouchersummary, VoucherReportsInput.class);
    report.btn.performClick();
    TestSupport.until(() -> report.rv.getAdapter() != null);
    assertEquals(1, report.rv.getAdapter().getItemCount());
  }

  @Test
  public void memberListShowsTheDistributorsRetailers() {
    MemberList screen = tile(distributorHome(), StringResourceIds.lbl_memberlst, MemberList.class);
    assertEquals(1, screen.adapter.getItemCount());
    RecyclerView list = screen.recyclerView;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    StringBuilder texts = new StringBuilder();
    collect(list.getChildAt(0), texts);
    assertTrue(texts.toString(), texts.toString().contains("Sharma Mobile Store"));
    assertTrue(texts.toString(), texts.toString().contains("9876500001"));
  }

  @Test
  public void retailerSendsATopupRequestToTheDistributor() {
    TestSupport.logIn("RT1001", "Retail123");
    TopupRequest request = TestSupport.open(TopupRequest.class, new android.content.Intent());
    TestSupport.until(() -> request.paymentOptionSpinner.getAdapter() != null && request.paymentOptionSpinner.getAdapter().getCount() > 1);
    request.paymentOptionSpinner.setSelection(1);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    request.amountField.setText("2000");
    request.remarksField.setText("Cash deposit");
    request.smsPinField.setText("1234");
    request.submitButton.performClick();
    TestSupport.awaitDialog("Are you sure you want to send topup request?");
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Topup request submitted successfully");
    Wallet.TopupRequest sent = Wallet.of(server).requests.get(0);
    assertEquals(distributor, sent.to);
    assertEquals(2000.0, sent.amount, 0.001);
    assertEquals("Pending", sent.status);
  }

  @Test
  public void distributorAcceptsAPendingTopupRequest() {
    // A request the retailer sent earlier (see retailerSendsATopupRequestToTheDistributor).
    Wallet.TopupRequest sent = new Wallet.TopupRequest();
    sent.orderId = "9001";
    sent.member = retailer;
    sent.to = distributor;
    sent.amount = 2000;
    sent.payMode = "1";
    sent.bankId = "11";
    sent.remarks = "Cash deposit";
    sent.wallet = "1";
    Wallet.of(server).requests.add(sent);

    HomePage home = HomeTest.home("DT1001", "Distri123");
    HomeFragment f = (HomeFragment) HomeTest.tab(home);
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
    String title = home.getString(StringResourceIds.topuprequestlist);
    for (RecyclerView list : Arrays.asList(f.home_recycler_top, f.home_recycler_one, f.home_recycler)) {
      for (View t : HomeTest.tiles(list)) if (HomeTest.title(t).equalsIgnoreCase(title)) t.performClick();
    }
    TestSupport.until(() -> HomeTest.requests("GetTopupRequestList") > 0);
    android.content.Intent opened = TestSupport.next(home);
    assertEquals(TopupRequestList.class.getName(), opened.getComponent().getClassName());
    TopupRequestList screen = TestSupport.open(TopupRequestList.class, opened);
    RecyclerView rows = screen.findViewById(ViewIds.exp_list);
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    assertEquals(1, rows.getAdapter().getItemCount());
    assertEquals("State Bank of India", ((android.widget.TextView) rows.getChildAt(0).findViewById(ViewIds.trl_bankValue)).getText().toString());
    rows.getChildAt(0).findViewById(ViewIds.btntopup).performClick();
    TopupDialog dialog = (TopupDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertEquals("2000.00", dialog.amountView.getText().toString());
    dialog.acceptButton.performClick();

    TestSupport.until(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("Topup of Rs 2000.00"));
    assertEquals("Accepted", sent.status);
    assertEquals(48000.0, distributor.balance, 0.001);
    assertEquals(7000.0, retailer.balance, 0.001);
    // The list on screen is fetched again and no longer holds the request.
    TestSupport.until(() -> rows.getAdapter().getItemCount() == 0);
  }

  /** Logs the distributor in, opens the Reports tab and taps the row with that title; returns what it started. */
  private static android.content.Intent reportRow(int title) {
    HomePage home = HomeTest.home("DT1001", "Distri123");
    home.bottomBarLayout.getChildAt(1).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    com.dradazo.Fragment.ReportFragment tab = (com.dradazo.Fragment.ReportFragment) HomeTest.tab(home);
    for (View row : HomeTest.tiles(tab.recyclerView)) {
      if (HomeTest.title(row).equals(home.getString(title))) {
        row.performClick();
        return shadowOf(home).getNextStartedActivity();
      }
    }
    throw new AssertionError("no report row " + home.getString(title));
  }

  @Test
  public void topupListShowsTheTopupsTheDistributorGave() {
    for (double amount : new double[] {1500, 125.5}) {
      Wallet.Transfer t = new Wallet.Transfer();
      t.from = distributor;
      t.to = retailer;
      t.child = retailer;
      t.amount = amount;
      t.kind = "TOPUP";
      t.remarks = "Weekly stock";
      Wallet.of(server).transfers.add(t);
    }

    TopupList screen = TestSupport.open(TopupList.class, reportRow(StringResourceIds.topuplist));
    screen.submitButton.performClick();
    TopupListReport report = TestSupport.open(TopupListReport.class, TestSupport.next(screen));
    RecyclerView rows = report.findViewById(ViewIds.exp_list);
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    assertEquals("Total Amount: 1625.50", report.outstandingView.getText().toString());
    assertEquals(2, rows.getAdapter().getItemCount());
    StringBuilder texts = new StringBuilder();
    collect(rows, texts);
    assertTrue(texts.toString(), texts.toString().contains("RT1001") && texts.toString().contains("Rs.:1500.00")
        && texts.toString().contains("Rs.:125.50"));
  }

  @Test
  public void discountLedgerListsTheDiscountEarned() {
    MemberDiscLedgerReportInput screen = TestSupport.open(MemberDiscLedgerReportInput.class, reportRow(StringResourceIds.lbl_memberdiscledger));
    screen.searchButton.performClick();
    TestSupport.awaitDialog("No discount earned in this period");
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

    State.Txn t = new State.Txn();
    t.trnNo = server.newTrnNo();
    t.number = "9876512345";
    t.member = distributor;
    t.operator = server.operatorByCode("AT");
    t.amount = 500;
    t.commission = 15;
    t.status = "Success";
    server.transactions.add(t);
    screen.searchButton.performClick();
    TestSupport.until(() -> screen.recyclerView.getAdapter() != null);
    assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
    com.norvalia.BeansLib.LedgerItem row = (com.norvalia.BeansLib.LedgerItem) com.norvalia.AsyncLib.MemberLedgerTask.ledgerList.get(0);
    assertEquals("15.00", row.credit);
    assertTrue(row.particulars, row.particulars.contains("Airtel 9876512345"));
  }

  @Test
  public void discountMatrixListsTheRetailersDiscountPerOperator() {
    // Each discount row pulses without end; frames are drawn only as the test's clock moves on.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    TestSupport.logIn("RT1001", "Retail123");
    // The report tab's discount matrix row opens the screen with type "0".
    DiscountMatrix screen = TestSupport.open(DiscountMatrix.class, new android.content.Intent().putExtra("type", "0"));
    TestSupport.until(() -> screen.listView.getAdapter() != null);
    assertEquals(server.operators.size(), screen.listView.getAdapter().getCount());
    int airtel = 0;
    while (!"Airtel".equals(((TextTriple) screen.listView.getAdapter().getItem(airtel)).label)) airtel++;
    assertEquals("3.00", ((TextTriple) screen.listView.getAdapter().getItem(airtel)).value);

    View row = screen.listView.getAdapter().getView(airtel, null, screen.listView);
    row.findViewById(R.id.tvViewMore).performClick();
    // The progress dialog shows first; the slab dialog is the one holding the slab list.
    TestSupport.until(() -> {
      android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      return d != null && d.isShowing() && d.findViewById(ViewIds.recyclerview) != null;
    });
    RecyclerView slabs = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ViewIds.recyclerview);
    assertEquals(1, slabs.getAdapter().getItemCount());
  }

  @Test
  public void registeredRetailerJoinsTheDistributorsMemberList() {
    HomePage home = distributorHome();
    TestSupport.until(() -> !home.loadStateList(home).isEmpty());
    Registration screen = tile(home, StringResourceIds.txt_Registration, Registration.class);
    TestSupport.until(() -> screen.isVerified);
    assertEquals(2, Registration.discountSpinner.getAdapter().getCount());
    assertEquals(2, Registration.groupSpinner.getAdapter().getCount());
    screen.firmInput.setText("Verma Telecom");
    screen.firstNameInput.setText("Sunil");
    screen.lastNameInput.setText("Verma");
    screen.mobileInput.setText("9876500055");
    screen.aadharInput.setText("123412341234");
    screen.panInput.setText("ABCDE1234F");
    screen.addressInput.setText("4 Bus Stand Road");
    screen.cityInput.setText("Ajmer");
    screen.pincodeInput.setText("305001");
    screen.birthDateView.setText("10/1/1990");
    screen.registerButton.performClick();

    TestSupport.awaitDialog("Member registered successfully");
    State.Member m = server.byMobile("9876500055");
    assertEquals(distributor, m.parent);
    assertEquals("Verma Telecom", m.firmName);
    assertEquals("Standard", m.pattern);

    // The next login stores the members afresh.
    HomePage again = HomeTest.home("DT1001", "Distri123");
    TestSupport.until(() -> BasePage.loadChildUsers(again).size() == 2);
    MemberList list = tile(again, StringResourceIds.lbl_memberlst, MemberList.class);
    assertEquals(2, list.adapter.getItemCount());
  }

  @Test
  public void registrationRefusesAShortMobileNumber() {
    HomePage home = distributorHome();
    Registration screen = tile(home, StringResourceIds.txt_Registration, Registration.class);
    TestSupport.until(() -> screen.isVerified);
    screen.firmInput.setText("Verma Telecom");
    screen.firstNameInput.setText("Sunil");
    screen.lastNameInput.setText("Verma");
    screen.mobileInput.setText("98765");
    screen.registerButton.performClick();
    assertTrue(TestSupport.dialogText().contains(screen.getString(StringResourceIds.mobilelength)));
    assertEquals(0, HomeTest.requests("MemberRegistration"));
  }

  @Test
  public void retailerSavesASettlementBankAccount() {
    TestSupport.logIn("RT1001", "Retail123");
    SelfBankMaster screen = TestSupport.open(SelfBankMaster.class, new android.content.Intent());
    TestSupport.until(() -> SelfBankMaster.bankAdapter != null);
    screen.bankNameInput.setText("HDFC");
    SelfBankMaster.bankAdapter.getFilter().filter("HDFC");
    TestSupport.until(() -> SelfBankMaster.bankAdapter.getCount() > 0);
    screen.bankNameInput.getOnItemClickListener().onItemClick(null, screen.bankNameInput, 0, 0);
    screen.branchNameField.setText("MI Road");
    screen.accountNoField.setText("50100998877");
    screen.accountHolderField.setText("Ravi Sharma");
    screen.ifscField.setText("HDFC0001234");
    screen.accountTypeField.setText("Savings");
    screen.submitButton.performClick();

    TestSupport.awaitDialog("Bank details saved successfully");
    Wallet.SelfBank bank = Wallet.of(server).selfBanks.get(0);
    assertEquals(retailer, bank.member);
    assertEquals("HDFC Bank", bank.bankName);
    assertEquals("50100998877", bank.acNo);
    assertEquals("HDFC0001234", bank.ifsc);
  }

  /** A second retailer of the same distributor, whom a wallet-to-wallet transfer can reach. */
  private State.Member peer() {
    State.Member m = new State.Member();
    m.memberId = "103";
    m.memberCode = "RT1002";
    m.userId = "RT1002";
    m.mobile = "9876500003";
    m.pin = "5678";
    m.type = State.RETAILER;
    m.firmName = "Verma Telecom";
    m.firstName = "Sunil";
    m.lastName = "Verma";
    m.balance = 1000;
    m.parent = distributor;
    server.members.add(m);
    return m;
  }

  /** The W2W tile of the retailer's home: its fellow retailers listed. */
  private static W2WRTMemberList w2wMembers() {
    W2WRTMemberList screen = tile(HomeTest.home("RT1001", "Retail123"), StringResourceIds.w2wTrans, W2WRTMemberList.class);
    TestSupport.until(() -> screen.memberRecycler.getVisibility() == View.VISIBLE);
    return screen;
  }

  /** Taps "transfer" on the first member of the list: the transfer screen with that member chosen. */
  private static TopupTransfer w2wTransfer(W2WRTMemberList members) {
    RecyclerView list = members.memberRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    list.getChildAt(0).findViewById(ViewIds.topup_btn).performClick();
    TopupTransfer screen = TestSupport.open(TopupTransfer.class, shadowOf(members).getNextStartedActivity());
    assertTrue(screen.walletSelected);
    return screen;
  }

  @Test
  public void retailerTransfersToAFellowRetailersWallet() {
    State.Member peer = peer();
    W2WRTMemberList members = w2wMembers();
    assertEquals(1, members.memberAdapter.getItemCount());
    TopupTransfer screen = w2wTransfer(members);
    assertEquals("RT1002", screen.memberCodeLabel.getText().toString());
    screen.amountField.setText("1000");
    screen.smsPinField.setText("1234");
    screen.submitButton.performClick();
    TestSupport.awaitDialog("Charge : 5.00");
    TestSupport.clickInDialog("CONFIRM");

    TestSupport.awaitDialog("Rs 1000.00 transferred to Verma Telecom (RT1002)");
    assertEquals(3995.0, retailer.balance, 0.001);
    assertEquals(2000.0, peer.balance, 0.001);

    // "View last report" on the member list shows the transfer, with a button to send again.
    members.viewLastReportButton.performClick();
    TestSupport.until(() -> {
      android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      return d != null && d.isShowing() && d.findViewById(ViewIds.recyclerViewDialog) != null;
    });
    RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ViewIds.recyclerViewDialog);
    assertEquals(1, rows.getAdapter().getItemCount());
    assertEquals("103", ((com.dradazo.Beans.RTWalletTransReport) members.transactionList.get(0)).getTMID());
  }

  @Test
  public void w2wTransferRefusesAnEmptyAmountAndAShortBalance() {
    peer();
    retailer.balance = 500;
    TopupTransfer screen = w2wTransfer(w2wMembers());
    screen.smsPinField.setText("1234");
    screen.submitButton.performClick();
    assertTrue(TestSupport.dialogText().contains(screen.getString(StringResourceIds.plsenteramnt)));

    screen.amountField.setText("500");
    screen.submitButton.performClick();
    TestSupport.awaitDialog("Charge : 5.00");
    TestSupport.clickInDialog("CONFIRM");
    TestSupport.awaitDialog("Insufficient balance");
    assertEquals(500.0, retailer.balance, 0.001);
  }

  @Test
  public void w2wReportListsTheTransfersOfTheDay() {
    State.Member peer = peer();
    Wallet.Transfer t = new Wallet.Transfer();
    t.from = peer;
    t.to = retailer;
    t.amount = 750;
    t.charge = 5;
    t.kind = "W2W";
    t.trnId = "W8801";
    Wallet.of(server).transfers.add(t);

    TestSupport.logIn("RT1001", "Retail123");
    // The report tab's W2W report row opens the screen; both dates start at today.
    W2WTransReport screen = TestSupport.open(W2WTransReport.class, new android.content.Intent());
    screen.submitButton.performClick();
    TestSupport.until(() -> screen.reportRecycler.getAdapter() != null);
    assertEquals(1, screen.reportRecycler.getAdapter().getItemCount());
    com.dradazo.Beans.RTWalletTransReport row = (com.dradazo.Beans.RTWalletTransReport) screen.reportList.get(0);
    assertEquals("W8801", row.getTRNID());
    assertEquals("750.00", row.getAMT());
    assertEquals("Verma Telecom", row.getFNAME());
  }

  @Test
  public void topupReceiveListShowsWhatTheDistributorGave() {
    TestSupport.logIn("RT1001", "Retail123");
    // The report tab's top-up receive row opens the screen; both dates start at today.
    TopupReceiveList screen = TestSupport.open(TopupReceiveList.class, new android.content.Intent());
    screen.submitButton.performClick();
    TestSupport.awaitDialog("No record found");

    Wallet.TopupRequest sent = new Wallet.TopupRequest();
    sent.orderId = "9001";
    sent.member = retailer;
    sent.to = distributor;
    sent.amount = 2000;
    sent.topupAmount = 2000;
    sent.topupDate = new java.util.Date();
    sent.status = "Accepted";
    sent.payMode = "1";
    sent.remarks = "Cash deposit";
    sent.wallet = "1";
    Wallet.of(server).requests.add(sent);
    org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    screen.submitButton.performClick();
    android.content.Intent opened = TestSupport.next(screen);
    assertEquals(TopupReceiveListReport.class.getName(), opened.getComponent().getClassName());
    assertEquals(1, com.norvalia.AsyncLib.TopupReceiveListTask.topupList.size());
    com.norvalia.BeansLib.TopupChildBean row = (com.norvalia.BeansLib.TopupChildBean)
        ((com.norvalia.BeansLib.TopupGroupBean) com.norvalia.AsyncLib.TopupReceiveListTask.topupList.get(0)).children.get(0);
    assertEquals("Regular Wallet", row.wallet);
    assertEquals("Gupta Distributors", row.transferredBy);
    TopupReceiveListReport report = TestSupport.open(TopupReceiveListReport.class, opened);
    RecyclerView rows = report.findViewById(ViewIds.exp_list);
    assertEquals(1, rows.getAdapter().getItemCount());
  }

  private static void collect(View v, StringBuilder b) {
    if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('\n');
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
    }
  }

  @Test
  public void aLoneDecimalPointIsNoDebitAmount() {
    memberdebit screen = tile(distributorHome(), StringResourceIds.txt_mdebit, memberdebit.class);
    pickMember(screen.memberSearch, screen.memberAdapter, retailer.mobile);
    TestSupport.until(() -> screen.topupLayout.getVisibility() == View.VISIBLE);
    screen.amountInput.setText(".");
    screen.reasonInput.setText("Excess top-up");
    screen.smsPinInput.setText("4321");
    screen.submitButton.performClick();
    TestSupport.awaitDialog("Please enter correct amount");
    assertEquals(5000.0, retailer.balance, 0.001);
  }

  @Test
  public void memberSearchWithNoMatchEmptiesTheList() {
    MemberList screen = tile(distributorHome(), StringResourceIds.lbl_memberlst, MemberList.class);
    assertEquals(1, screen.adapter.getItemCount());
    screen.searchField.setText("Sharma");
    assertEquals(1, screen.adapter.getItemCount());
    screen.searchField.setText("Zebra");
    assertEquals(0, screen.adapter.getItemCount());
  }

  @Test
  public void topupRefusesAnAmountThatIsNotANumber() {
    TopupTransfer screen = topupScreen();
    screen.smsPinField.setText("4321");
    screen.amountField.setText(".");
    screen.submitButton.performClick();
    TestSupport.awaitDialog(screen.getString(StringResourceIds.plsentercrectamnt));
    assertEquals(50000.0, distributor.balance, 0.001);
    assertEquals(5000.0, retailer.balance, 0.001);
  }

  @Test
  public void redeemDiscountWithALoneDecimalPointAsksForAnAmount() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
    ((HomeFragment) HomeTest.tab(home)).ll_redeem.performClick();
    com.dradazo.utils.AmountDialog dialog = (com.dradazo.utils.AmountDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    dialog.inputField.setText(".");
    dialog.actionButton.performClick();
    assertEquals("Amount must be greater than 0", dialog.inputField.errorView.getText().toString());
  }
}
