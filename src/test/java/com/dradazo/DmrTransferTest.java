package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.Backend;
import backend.State;
import com.dradazo.Fragment.HomeFragment;
import com.example.commonutils.StringResourceIds;
import com.norvalia.customView.SmartInputField;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.dmrcmnmoneytransfer.IdResources;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** DMR money transfer: sender login and registration, beneficiaries, transfers, refund and report. */
@RunWith(AppTestRunner.class)
public class DmrTransferTest {
  private static final String SENDER = "9812345670";
  private State server;
  private State.Member retailer;
  private State.DmrSender sender;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
    retailer = server.byLogin("RT1001");
    sender = server.dmrSenders.get(0);
    DMRCMNMTReport.reportList.clear();
  }

  /** The other test classes start from the seeded back-end. */
  @After
  public void leaveAFreshServer() {
    Backend.reset();
  }

  /** Logs the retailer in and taps the money-transfer tile with that title. */
  private static MoneyTransferHome moneyTransferHome(int title) {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) HomeTest.tab(home);
    String text = home.getString(title);
    for (RecyclerView list : Arrays.asList(f.home_recycler_top, f.home_recycler_one, f.home_recycler)) {
      for (View t : HomeTest.tiles(list)) {
        if (HomeTest.title(t).equals(text)) {
          t.performClick();
          return TestSupport.open(MoneyTransferHome.class, shadowOf(home).getNextStartedActivity());
        }
      }
    }
    throw new AssertionError("no tile " + text);
  }

  /** The send screen of the payout tile after the sender's mobile was submitted. */
  private static DMRCMNBMTSend sendScreen(String mobile) {
    MoneyTransferHome mt = moneyTransferHome(StringResourceIds.mtransfer2);
    mt.sendLayout.performClick();
    DMRCMNBMTSend send = TestSupport.open(DMRCMNBMTSend.class, shadowOf(mt).getNextStartedActivity());
    send.senderMobileInput.setText(mobile);
    send.submitButton.performClick();
    return send;
  }

  private static DMRCMNBMTSend senderLoggedIn() {
    DMRCMNBMTSend send = sendScreen(SENDER);
    TestSupport.until(() -> send.senderNameView.getText().length() > 0);
    return send;
  }

  /** Lays a list or pager out and returns its child at index. */
  private static View laidOut(ViewGroup group, int index) {
    group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    group.layout(0, 0, 1080, 1920);
    ShadowLooper.idleMainLooper();
    return group.getChildAt(index);
  }

  private static View beneficiaryRow(DMRCMNBMTSend send, int index) {
    return laidOut(send.findViewById(IdResources.recycler_view_recycler_view), index);
  }

  private static void okOnDialog() {
    ShadowDialog.getLatestDialog().findViewById(com.norvalia.ViewIds.dialogOkButton).performClick();
    ShadowLooper.idleMainLooper();
  }

  private String otp(String mobile) {
    return server.lastSms(mobile).substring(0, 6);
  }

  /** Sends amount from the seeded sender's first beneficiary up to the transfer confirmation. */
  private static DMRCMNBMTSend sendSheet(String amount, String pin) {
    DMRCMNBMTSend send = senderLoggedIn();
    beneficiaryRow(send, 0).findViewById(IdResources.sendButton).performClick();
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.send_amount)).setText(amount);
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.smsPin)).setText(pin);
    send.sendDetailSheet.findViewById(IdResources.bottomDialog_send).performClick();
    return send;
  }

  private State.DmrTxn transfer(double amount, String status) {
    State.DmrTxn t = new State.DmrTxn();
    t.tid = server.newTrnNo();
    t.member = retailer;
    t.sender = sender;
    t.recipient = sender.recipients.get(0);
    t.amount = amount;
    t.charge = 10;
    t.mode = 1;
    t.status = status;
    t.utr = "";
    t.remark = status;
    server.debit(retailer, amount + 10, "Money transfer " + t.tid);
    server.dmrTxns.add(t);
    return t;
  }

  @Test
  public void registeredSenderSendsMoneyWithOtp() {
    DMRCMNBMTSend send = sendSheet("1000", "1234");
    assertEquals("Mohan Lal", send.senderNameView.getText().toString());
    TestSupport.awaitDialog("charge Rs 10.00");
    ((SmartInputField) send.trnConfDialog.findViewById(IdResources.edit_otp)).setText(otp(SENDER));
    send.trnConfDialog.findViewById(IdResources.btn_submit).performClick();

    TestSupport.awaitDialog("Rs 1000.00 transferred to Suresh Kumar");
    assertEquals(3990.0, retailer.balance, 0.001);
    assertEquals(24000.0, sender.limit, 0.001);
    assertEquals("Success", server.dmrTxns.get(0).status);
  }

  @Test
  public void transferTheBankRejectsIsDebitedAndTheBalanceShown() {
    sender.recipients.get(0).accountNo = "30123456000";
    DMRCMNBMTSend send = sendSheet("1000", "1234");
    TestSupport.awaitDialog("charge Rs 10.00");
    ((SmartInputField) send.trnConfDialog.findViewById(IdResources.edit_otp)).setText(otp(SENDER));
    send.trnConfDialog.findViewById(IdResources.btn_submit).performClick();

    TestSupport.awaitDialog("failed: rejected by beneficiary bank");
    assertEquals("3990.00", com.norvalia.SessionGlobals.balance);
    assertEquals("Failed", server.dmrTxns.get(0).status);
  }

  @Test
  public void transferChecksPinAmountBalanceAndOtp() {
    DMRCMNBMTSend send = sendSheet("1000", "9999");
    TestSupport.awaitDialog("Kindly Check SMS Pin");
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.send_amount)).setText("");
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.smsPin)).setText("1234");
    send.sendDetailSheet.findViewById(IdResources.bottomDialog_send).performClick();
    TestSupport.awaitDialog("Kindly Enter Amount");
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.send_amount)).setText("6000");
    send.sendDetailSheet.findViewById(IdResources.bottomDialog_send).performClick();
    TestSupport.awaitDialog("Insufficient balance");

    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.send_amount)).setText("500");
    send.sendDetailSheet.findViewById(IdResources.bottomDialog_send).performClick();
    TestSupport.awaitDialog("charge Rs 10.00");
    ((SmartInputField) send.trnConfDialog.findViewById(IdResources.edit_otp)).setText("000000");
    send.trnConfDialog.findViewById(IdResources.btn_submit).performClick();
    TestSupport.awaitDialog("Invalid OTP");
    assertEquals(5000.0, retailer.balance, 0.001);
    assertTrue(server.dmrTxns.isEmpty());
  }

  /** Waits for a new OTP sheet (login or Aadhaar OTP) and returns it. */
  private static com.google.android.material.bottomsheet.BottomSheetDialog otpSheet(DMRCMNBMTSend send, Object before) {
    TestSupport.until(() -> send.aadhaarOtpSheet != null && send.aadhaarOtpSheet != before && send.aadhaarOtpSheet.isShowing());
    return send.aadhaarOtpSheet;
  }

  private static void submitOtp(android.app.Dialog sheet, String otp) {
    ((SmartInputField) sheet.findViewById(IdResources.benOTP)).setText(otp);
    sheet.findViewById(IdResources.bottomDialog_submit).performClick();
  }

  /** Waits for a new "Verification Details" dialog and submits value in its field. */
  private static android.app.Dialog verification(Object before, int field, String value) {
    TestSupport.until(() -> ShadowDialog.getLatestDialog() != before && TestSupport.dialogText().contains("Verification Details"));
    android.app.Dialog kyc = ShadowDialog.getLatestDialog();
    ((SmartInputField) kyc.findViewById(field)).setText(value);
    kyc.findViewById(IdResources.btn_submit).performClick();
    return kyc;
  }

  @Test
  public void senderWithPendingKycVerifiesAadhaarByOtpAndPan() {
    sender.aadhaarVerified = false;
    sender.panVerified = false;
    DMRCMNBMTSend send = sendScreen(SENDER);
    android.app.Dialog login = otpSheet(send, null);
    submitOtp(login, otp(SENDER));
    android.app.Dialog aadhaar = verification(null, IdResources.et_aadhaar_no, "123412341234");
    android.app.Dialog aadhaarOtp = otpSheet(send, login);
    aadhaarOtp.findViewById(IdResources.resendDBOTPTxt).performClick();
    TestSupport.until(() -> "Resend OTP Sent Successfully".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    submitOtp(aadhaarOtp, otp(SENDER));
    verification(aadhaar, IdResources.et_pan_no, "ABCDE1234F");
    TestSupport.until(() -> send.senderNameView.getText().toString().equals("Mohan Lal"));
    assertTrue(sender.aadhaarVerified);
    assertEquals("123412341234", sender.aadhaar);
    assertEquals("ABCDE1234F", sender.pan);
  }

  @Test
  public void senderStepsCheckMobileOtpAndAadhaar() {
    sender.aadhaarVerified = false;
    DMRCMNBMTSend send = sendScreen("");
    TestSupport.awaitDialog("Kindly Provide Sender Mobile No.");
    send.senderMobileInput.setText(SENDER);
    send.submitButton.performClick();
    android.app.Dialog login = otpSheet(send, null);
    submitOtp(login, "000000");
    TestSupport.awaitDialog("Invalid OTP");
    submitOtp(login, otp(SENDER));
    verification(null, IdResources.et_aadhaar_no, "");
    assertTrue(TestSupport.dialogText().contains("Please enter Aadhaar no."));
    assertEquals(0, HomeTest.requests("DMRCMN_GenerateAadhaarOTP"));
  }

  @Test
  public void senderWithPendingEkycIsVerifiedByFace() {
    sender.ekycDone = false;
    DMRCMNBMTSend send = sendScreen(SENDER);
    TestSupport.until(() -> send.kycDialog != null && send.kycDialog.isShowing());
    send.faceCaptureLayout.performClick();
    // The face capture app hands back its PID block.
    shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
        new android.content.Intent().putExtra("response", "<PidData><Resp errCode=\"0\" errInfo=\"Success\"/><Data type=\"X\">abc</Data></PidData>"));
    send.kycAadhaarField.setText("123412341234");
    send.kycSubmitButton.performClick();
    TestSupport.until(() -> send.senderNameView.getText().toString().equals("Mohan Lal"));
    assertTrue(sender.ekycDone);
    assertEquals("123412341234", sender.aadhaar);
  }

  @Test
  public void newSenderVerifiesMobileAndRegisters() {
    String mobile = "9812300000";
    DMRCMNBMTSend send = sendScreen(mobile);
    TestSupport.until(() -> send.count == 2 && server.lastSms(mobile) != null);
    send.senderOtpField.setText(otp(mobile));
    send.submitButton.performClick();
    TestSupport.until(() -> send.registrationSheet != null && send.registrationSheet.isShowing());
    send.senderFirstNameField.setText("Geeta");
    send.senderLastNameField.setText("Verma");
    send.senderAddr1Field.setText("7 Lake View");
    send.senderAddr2Field.setText("Malviya Nagar");
    send.senderAddr3Field.setText("Rajasthan");
    send.pincodeField.setText("302017");
    send.cityField.setText("Jaipur");
    send.registrationSheet.findViewById(IdResources.bottomDialog_register).performClick();
    TestSupport.awaitDialog("Sender Geeta Verma registered successfully");
    okOnDialog();

    TestSupport.until(() -> send.senderNameView.getText().toString().equals("Geeta Verma"));
    assertEquals(View.VISIBLE, send.noDataView.getVisibility());
    assertEquals("Jaipur", server.dmrSenders.get(1).city);
  }

  @Test
  public void senderAddsAVerifiedBeneficiary() {
    DMRCMNBMTSend send = senderLoggedIn();
    send.addButton.performClick();
    DMRCMNAddRecipient add = TestSupport.open(DMRCMNAddRecipient.class, shadowOf(send).getNextStartedActivity());
    TestSupport.until(() -> add.bankList.size() == 3);
    add.bankAutoComplete.setText("HDFC Bank");
    add.bankAutoComplete.getOnItemClickListener().onItemClick(null, null, 0, 0);
    assertEquals("HDFC0000001", add.ifscField.getText().toString());
    add.accountNumberField.setText("50100123456");
    add.verifyButton.performClick();
    TestSupport.until(() -> add.recipientNameField.getText().toString().equals("ANITA DEVI"));
    assertEquals(4997.0, retailer.balance, 0.001);
    // The beneficiary carries the name the bank holds, whatever is typed.
    add.recipientNameField.setText("Anita");
    add.recipientMobileField.setText("9812345672");
    add.submitButton.performClick();
    TestSupport.awaitDialog("Beneficiary Added Successfully");
    okOnDialog();

    assertTrue(add.isFinishing());
    assertEquals(2, sender.recipients.size());
    assertEquals("HDFC Bank", sender.recipients.get(1).bankName);
  }

  @Test
  public void unverifiedBeneficiaryIsAddedWithTheSendersOtp() {
    DMRCMNBMTSend send = senderLoggedIn();
    send.addButton.performClick();
    android.content.Intent addIntent = shadowOf(send).getNextStartedActivity();
    DMRCMNAddRecipient add = TestSupport.open(DMRCMNAddRecipient.class, addIntent);
    TestSupport.until(() -> add.bankList.size() == 3);
    add.bankAutoComplete.setText("HDFC Bank");
    add.bankAutoComplete.getOnItemClickListener().onItemClick(null, null, 0, 0);
    add.accountNumberField.setText("50100999999");
    add.recipientNameField.setText("Kamla Devi");
    add.recipientMobileField.setText("9812345673");
    add.submitButton.performClick();
    TestSupport.awaitDialog("Add Beneficiary OTP");
    add.resendOtpText.performClick();
    TestSupport.until(() -> !add.resendOtpText.isEnabled());
    add.benOtpField.setText("000000");
    add.otpDialogView.findViewById(IdResources.bottomDialog_submit).performClick();
    TestSupport.awaitDialog("Invalid OTP");
    add.benOtpField.setText(otp(SENDER));
    add.otpDialogView.findViewById(IdResources.bottomDialog_submit).performClick();
    TestSupport.awaitDialog("Beneficiary Added Successfully");
    assertEquals(2, sender.recipients.size());
    assertEquals("50100999999", sender.recipients.get(1).accountNo);
    // Back on the send screen the new beneficiary is listed at once.
    okOnDialog();
    shadowOf(send).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
    assertEquals("50100999999", ((com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail) send.beneficiaryAdapter.items.get(1)).accountNo);
  }

  @Test
  public void addBeneficiaryChecksBankAndAccount() {
    DMRCMNBMTSend send = senderLoggedIn();
    send.addButton.performClick();
    DMRCMNAddRecipient add = TestSupport.open(DMRCMNAddRecipient.class, shadowOf(send).getNextStartedActivity());
    TestSupport.until(() -> add.bankList.size() == 3);
    add.submitButton.performClick();
    TestSupport.awaitDialog(add.getString(StringResourceIds.plsselectbank));
    add.bankAutoComplete.setText("State Bank of India");
    add.bankAutoComplete.getOnItemClickListener().onItemClick(null, null, 0, 0);
    add.accountNumberField.setText("11112222333");
    add.verifyButton.performClick();
    TestSupport.awaitDialog("Account 11112222333 not found at the bank");
    assertEquals(5000.0, retailer.balance, 0.001);
    assertEquals(1, sender.recipients.size());
  }

  @Test
  public void largeAmountIsSentInSplitsThroughTheBankPipe() {
    retailer.balance = 10000;
    android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
    fix.setLatitude(26.9124);
    fix.setLongitude(75.7873);
    fix.setAccuracy(20f);
    android.location.LocationManager lm = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.LOCATION_SERVICE);
    for (String provider : lm.getAllProviders()) {
      shadowOf(lm).simulateLocation(new android.location.Location(fix) {{ setProvider(provider); }});
    }
    MoneyTransferHome mt = moneyTransferHome(StringResourceIds.mtransfer);
    mt.sendLayout.performClick();
    DMRCMNBMTSend send = TestSupport.open(DMRCMNBMTSend.class, shadowOf(mt).getNextStartedActivity());
    TestSupport.until(() -> send.listItemAdapter != null);
    assertEquals(2, send.listItemAdapter.getCount());
    send.senderMobileInput.setText(SENDER);
    send.submitButton.performClick();
    TestSupport.until(() -> send.senderNameView.getText().length() > 0);
    beneficiaryRow(send, 0).findViewById(IdResources.sendButton).performClick();
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.send_amount)).setText("7000");
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.smsPin)).setText("1234");
    send.sendDetailSheet.findViewById(IdResources.bottomDialog_send).performClick();
    ShadowLooper.idleMainLooper();
    RecyclerView rows = send.dialog.findViewById(IdResources.rvlist_sendotp);
    assertEquals(2, rows.getAdapter().getItemCount());

    for (int i = 0; i < 2; i++) {
      int sent = server.dmrTxns.size();
      laidOut(rows, i).findViewById(IdResources.btn_sendotp).performClick();
      int row = i;
      TestSupport.until(() -> send.beneficiaryListAdapter.selectedPosition == row && send.otpReference.startsWith("TR")
          && laidOut(rows, row).findViewById(IdResources.transfer_layout).getVisibility() == View.VISIBLE);
      View current = laidOut(rows, i);
      ((SmartInputField) current.findViewById(IdResources.edt_otp)).setText(otp(SENDER));
      current.findViewById(IdResources.btn_transfer).performClick();
      TestSupport.until(() -> server.dmrTxns.size() == sent + 1 && send.selectedIndex == row + 1);
      send.otpReference = "";
    }
    assertEquals("Done", ((android.widget.Button) send.dialog.findViewById(IdResources.btn_cancel)).getText().toString());
    assertEquals(10000 - 5050 - 2020, retailer.balance, 0.001);
    assertEquals(5000.0, server.dmrTxns.get(0).amount, 0.001);
    assertEquals(2000.0, server.dmrTxns.get(1).amount, 0.001);
  }

  @Test
  public void onTheBankPipeTheSenderOtpComesBeforeTheVerify() {
    MoneyTransferHome mt = moneyTransferHome(StringResourceIds.mtransfer);
    mt.sendLayout.performClick();
    DMRCMNBMTSend send = TestSupport.open(DMRCMNBMTSend.class, shadowOf(mt).getNextStartedActivity());
    send.senderMobileInput.setText(SENDER);
    send.submitButton.performClick();
    TestSupport.until(() -> send.senderNameView.getText().length() > 0);
    send.addButton.performClick();
    DMRCMNAddRecipient add = TestSupport.open(DMRCMNAddRecipient.class, shadowOf(send).getNextStartedActivity());
    TestSupport.until(() -> add.bankList.size() == 3);
    add.bankAutoComplete.setText("HDFC Bank");
    add.bankAutoComplete.getOnItemClickListener().onItemClick(null, null, 0, 0);
    add.accountNumberField.setText("50100123456");
    add.verifyButton.performClick();
    TestSupport.until(() -> add.otpField != null && server.lastSms(SENDER) != null);
    add.otpField.setText(otp(SENDER));
    add.kycSubmitText.performClick();
    TestSupport.until(() -> add.recipientNameField.getText().toString().equals("ANITA DEVI"));
    assertEquals(4997.0, retailer.balance, 0.001);
  }

  /** Types account into the account-search dialog that button opens and submits it. */
  static void searchAccount(View button, String account) {
    button.performClick();
    android.app.Dialog d = ShadowDialog.getLatestDialog();
    ((SmartInputField) d.findViewById(IdResources.acno)).setText(account);
    d.findViewById(IdResources.btnSubmit).performClick();
  }

  @Test
  public void oldBeneficiaryIsFoundByAccountAndFillsTheForm() {
    State.DmrTxn t = transfer(1000, "Success");
    DMRCMNBMTSend send = senderLoggedIn();
    send.addButton.performClick();
    DMRCMNAddRecipient add = TestSupport.open(DMRCMNAddRecipient.class, shadowOf(send).getNextStartedActivity());
    TestSupport.until(() -> add.bankList.size() == 3);
    searchAccount(add.oldBeneficiaryButton, "11112222333");
    TestSupport.awaitDialog("No beneficiary found with account number 11112222333");
    okOnDialog();
    searchAccount(add.oldBeneficiaryButton, "30123456789");
    TestSupport.until(() -> add.recipientDialog != null && add.recipientDialog.isShowing());
    View row = HomeTest.tiles(add.recipientDialog.findViewById(IdResources.benlist_lv)).get(0);
    assertEquals("Suresh Kumar", ((android.widget.TextView) row.findViewById(IdResources.txtBeneficiaryName)).getText().toString());
    assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").format(t.date),
        ((android.widget.TextView) row.findViewById(IdResources.txtlasttrndate)).getText().toString());
    row.findViewById(IdResources.btnadd).performClick();
    assertEquals("30123456789", add.accountNumberField.getText().toString());
    assertEquals("SBIN0001234", add.ifscField.getText().toString());
    assertEquals(1, add.bankId);
  }

  @Test
  public void senderDeletesABeneficiary() {
    DMRCMNBMTSend send = senderLoggedIn();
    beneficiaryRow(send, 0).findViewById(IdResources.deleteButton).performClick();
    TestSupport.awaitDialog("Are you sure, you want to delete Suresh Kumar?");
    okOnDialog();
    TestSupport.until(() -> send.otpSheet != null && send.otpSheet.isShowing());
    send.otpSheet.findViewById(IdResources.resendDBOTPTxt).performClick();
    TestSupport.until(() -> ("OTP sent again to sender " + SENDER).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    submitOtp(send.otpSheet, otp(SENDER));
    // The sender is logged in again, now without beneficiaries (the no-data view shows from the start).
    TestSupport.until(() -> DMRCMNBMTSend.beneficiaryList.isEmpty() && send.noDataView.getVisibility() == View.VISIBLE);
    assertTrue(sender.recipients.isEmpty());
  }

  @Test
  public void reportListsTheTransfers() {
    transfer(1200, "Success");
    MoneyTransferHome mt = moneyTransferHome(StringResourceIds.mtransfer2);
    mt.reportsLayout.performClick();
    DMRCMNMTReport report = TestSupport.open(DMRCMNMTReport.class, shadowOf(mt).getNextStartedActivity());
    report.senderMobField.setText(SENDER);
    report.searchButton.performClick();
    DMRCMNReportList list = TestSupport.open(DMRCMNReportList.class, TestSupport.next(report));
    assertEquals(1, list.reportRecycler.getAdapter().getItemCount());
    assertEquals("1200.00", DMRCMNMTReport.reportList.size() == 1
        ? ((com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionItem) DMRCMNMTReport.reportList.get(0)).amount : "");

    report.senderMobField.setText("9800011111");
    report.searchButton.performClick();
    TestSupport.awaitDialog("No transaction found");
  }

  @Test
  public void failedTransferIsRefundedWithOtp() {
    transfer(1200, "Success");
    State.DmrTxn failed = transfer(2000, "Failed");
    MoneyTransferHome mt = moneyTransferHome(StringResourceIds.mtransfer);
    mt.refundLayout.performClick();
    DMRCMNBMTRefund refund = TestSupport.open(DMRCMNBMTRefund.class, shadowOf(mt).getNextStartedActivity());
    refund.trnIdField.setText("99999");
    refund.reportButton.performClick();
    TestSupport.awaitDialog("No transaction found");
    refund.trnIdField.setText("");
    refund.senderMobileField.setText(SENDER);
    refund.reportButton.performClick();
    TestSupport.until(() -> refund.viewPager.getAdapter() != null);
    // Only the failed transfer can be refunded.
    assertEquals(1, refund.viewPager.getAdapter().getCount());
    View card = laidOut(refund.viewPager, 0);
    card.findViewById(IdResources.otp_resend).performClick();
    TestSupport.until(() -> server.lastSms(SENDER) != null);
    ((SmartInputField) card.findViewById(IdResources.edit_otp)).setText("000000");
    card.findViewById(IdResources.loading_btn).performClick();
    TestSupport.awaitDialog("Invalid OTP");
    ((SmartInputField) card.findViewById(IdResources.edit_otp)).setText(otp(SENDER));
    card.findViewById(IdResources.loading_btn).performClick();

    TestSupport.awaitDialog("refunded to your wallet");
    assertEquals(3790.0, retailer.balance, 0.001);
    assertEquals("Refunded", failed.status);
  }

  @Test
  public void aLoneDecimalPointAsTheSplitAmountShowsTheError() {
    MoneyTransferHome mt = moneyTransferHome(StringResourceIds.mtransfer);
    mt.sendLayout.performClick();
    DMRCMNBMTSend send = TestSupport.open(DMRCMNBMTSend.class, shadowOf(mt).getNextStartedActivity());
    send.senderMobileInput.setText(SENDER);
    send.submitButton.performClick();
    TestSupport.until(() -> send.senderNameView.getText().length() > 0);
    beneficiaryRow(send, 0).findViewById(IdResources.sendButton).performClick();
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.send_amount)).setText(".");
    ((SmartInputField) send.sendDetailSheet.findViewById(IdResources.smsPin)).setText("1234");
    send.sendDetailSheet.findViewById(IdResources.bottomDialog_send).performClick();
    TestSupport.awaitDialog(send.getString(StringResourceIds.error_occured));
    assertTrue(server.dmrTxns.isEmpty());
  }
}
