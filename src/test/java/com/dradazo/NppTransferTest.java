package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import backend.NppTransfer;
import backend.State;
import com.norvalia.customView.SmartInputField;
import androidx.viewpager.widget.ViewPager;
import com.solritra.nppmoneytransfer.NPPAddRecipient;
import com.solritra.nppmoneytransfer.NPPMTRefund;
import com.solritra.nppmoneytransfer.NPPMTReport;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.adapter.ReportPagerAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * NPP money transfer: sender lookup, a new sender's eKYC and registration, sending to a beneficiary with the
 * sender's OTP, the report, adding, verifying and deleting a beneficiary, a transfer the bank turns back and the refund search.
 */
@RunWith(AppTestRunner.class)
public class NppTransferTest {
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

  /** The money transfer menu (the home grid's Money Transfer tile opens it), then Send. */
  private static NPPMTSend sendScreen() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    // The home screen keeps the state list that a new sender's registration offers.
    TestSupport.until(() -> !new com.norvalia.BasePage().loadStateList(home).isEmpty());
    NppMoneyTransferHome menu = TestSupport.open(NppMoneyTransferHome.class, new Intent());
    BillPayTest.tap(menu.findViewById(ViewIds.ll_send));
    NPPMTSend send = TestSupport.open(NPPMTSend.class, TestSupport.next(menu));
    // The device's location service answers the screen's request for a fix.
    TestSupport.gpsFix(send);
    send.startLocationUpdates();
    return send;
  }

  private static void lookUp(NPPMTSend send, String mobile) {
    send.senderMobileField.setText(mobile);
    BillPayTest.tap(send.submitButton);
  }

  private String otp(String mobile) {
    return server.lastSms(mobile).substring(4, 10);
  }

  /** The send sheet of a beneficiary row, the amount and SMS PIN, Send. */
  private static void send(NPPMTSend send, int row, String amount) {
    RecyclerView list = send.findViewById(com.solritra.nppmoneytransfer.ViewIds.recycler_view_recycler_view);
    HomeTest.tiles(list).get(row).findViewById(com.solritra.nppmoneytransfer.ViewIds.sendButton).performClick();
    send.sendAmountField.setText(amount);
    send.smsPinField.setText("1234");
    BillPayTest.tap(send.sendDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_send));
  }

  /** The OTP typed into the transfer's confirmation dialog, Submit. */
  private static void confirm(NPPMTSend send, String otp) {
    Dialog d = send.tradeConfirmDialog;
    ((SmartInputField) d.findViewById(com.solritra.nppmoneytransfer.ViewIds.edit_otp)).setText(otp);
    BillPayTest.tap(d.findViewById(com.solritra.nppmoneytransfer.ViewIds.btn_submit));
  }

  @Test
  public void moneyIsSentToABeneficiaryWithTheSendersOtp() {
    NPPMTSend send = sendScreen();
    lookUp(send, "9812345678");
    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    assertEquals("Suresh Kumar", send.senderNameView.getText().toString());
    RecyclerView list = send.findViewById(com.solritra.nppmoneytransfer.ViewIds.recycler_view_recycler_view);
    List<View> rows = HomeTest.tiles(list);
    assertEquals(2, rows.size());

    send(send, 0, "2000");
    assertEquals("State Bank of India - 30012345678", send.recipientAccountView.getText().toString());

    TestSupport.until(() -> send.tradeConfirmDialog != null && send.tradeConfirmDialog.isShowing());
    TextView message = send.tradeConfirmDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.txt_msg);
    assertEquals("Transfer of Rs 2000.00 to Meena Kumari, charge Rs 20.00. OTP sent to the sender's mobile 9812345678",
        message.getText().toString());
    confirm(send, "000000");
    TestSupport.awaitDialog("Invalid OTP");
    // Resend OTP in the dialog: a new OTP, which the transfer then quotes by its reference.
    BillPayTest.tap(send.tradeConfirmDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.txt_resendotp));
    TestSupport.awaitDialog("OTP sent to sender 9812345678");
    confirm(send, otp("9812345678"));

    TestSupport.awaitDialog("Rs 2000.00 sent to Meena Kumari (State Bank of India)");
    assertEquals(2980.0, server.byLogin("RT1001").balance, 0.001);
    NppTransfer.Transfer t = NppTransfer.of(server).transfers.get(0);
    assertEquals("30012345678", t.txn.number);
    assertEquals(2000.0, t.sender.used, 0.001);
    assertEquals("2980.00", com.norvalia.SessionGlobals.balance);

    // The transfer report (menu Reports), status Success.
    NppMoneyTransferHome menu = TestSupport.open(NppMoneyTransferHome.class, new Intent());
    BillPayTest.tap(menu.findViewById(ViewIds.ll_reports));
    NPPMTReport report = TestSupport.open(NPPMTReport.class, TestSupport.next(menu));
    report.statusSpinner.setSelection(2);
    BillPayTest.tap(report.searchButton);
    TestSupport.until(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(com.solritra.nppmoneytransfer.NppIds.viewPager) != null);
    ViewPager pager = ShadowDialog.getLatestDialog().findViewById(com.solritra.nppmoneytransfer.NppIds.viewPager);
    ReportPagerAdapter cards = (ReportPagerAdapter) pager.getAdapter();
    assertEquals(1, cards.getCount());
    assertEquals(t.txn.trnNo, cards.cards.get(0).transactionId);
    pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    View card = pager.getChildAt(0);
    assertEquals("Suresh Kumar (9812345678)", ((TextView) card.findViewById(com.solritra.nppmoneytransfer.ViewIds.mt_cust_name)).getText().toString());
    assertTrue(((TextView) card.findViewById(com.solritra.nppmoneytransfer.ViewIds.mt_bank_ac_mode)).getText().toString()
        .startsWith("State Bank of India - "));
  }

  @Test
  public void anUnknownSenderIsRegisteredAfterTheirEkyc() {
    NPPMTSend send = sendScreen();
    lookUp(send, "");
    TestSupport.awaitDialog("Kindly Provide Sender Mobile No.");
    lookUp(send, "9800011122");
    TestSupport.until(() -> send.kycDialog != null && send.kycDialog.isShowing());
    assertEquals("9800011122", send.customerNoView.getText().toString());
    // Fingerprint (preselected): the RD service hands back its capture.
    send.onActivityResult(send.fingerprintCaptureRequest, Activity.RESULT_OK, new Intent().putExtra("PID_DATA",
        "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\"/><Data type=\"X\">abc</Data></PidData>"));
    send.aadhaarField.setText("412345678902");
    BillPayTest.tap(send.submitKycButton);

    TestSupport.until(() -> send.registrationDialog != null && send.registrationDialog.isShowing());
    assertEquals("9800011122", send.senderMobileRegField.getText().toString());
    send.senderFirstNameField.setText("Anil");
    send.senderLastNameField.setText("Sharma");
    send.senderAddress1Field.setText("12 Mall Road");
    send.senderAddress2Field.setText("Civil Lines");
    send.senderAddress3Field.setText("Jaipur");
    send.senderPincodeField.setText("302006");
    send.senderCityField.setText("Jaipur");
    BillPayTest.tap(send.registrationDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_register));

    // The mobile is verified with the OTP sent to it.
    TestSupport.until(() -> send.otpDialog != null && send.otpDialog.isShowing());
    send.beneficiaryOtpField.setText("000000");
    BillPayTest.tap(send.otpDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_submit));
    TestSupport.awaitDialog("Invalid OTP");
    BillPayTest.tap(send.resendDbOtpView);
    TestSupport.until(() -> "OTP sent to 9800011122".equals(ShadowToast.getTextOfLatestToast()));
    send.beneficiaryOtpField.setText(otp("9800011122"));
    BillPayTest.tap(send.otpDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_submit));

    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    assertEquals("Anil Sharma", send.senderNameView.getText().toString());
    assertEquals(View.VISIBLE, send.notFoundView.getVisibility());
    NppTransfer.Sender x = NppTransfer.of(server).senders.get(1);
    assertEquals("412345678902", x.aadhaar);
    assertEquals("302006", x.pincode);
  }

  @Test
  public void aBeneficiaryIsAddedAndVerifiedWithTheSendersOtp() {
    NPPMTSend send = sendScreen();
    lookUp(send, "9812345678");
    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    BillPayTest.tap(send.addButton);
    Intent addIntent = TestSupport.next(send);
    NPPAddRecipient add = TestSupport.open(NPPAddRecipient.class, addIntent);
    TestSupport.until(() -> add.bankNames.size() == 3);
    // The bank picked from the drop-down list the field shows.
    ListView popup = new ListView(add);
    popup.setAdapter(add.autoCompleteTextView.getAdapter());
    add.autoCompleteTextView.getOnItemClickListener().onItemClick(popup, null, 1, 1);
    assertEquals("HDFC0000001", add.ifscInput.getText().toString());
    add.autoCompleteTextView.setText("HDFC Bank");
    add.accountNoInput.setText("50100098765432");
    add.recipientNameInput.setText("Kavita Singh");
    add.mobileInput.setText("9812300033");
    BillPayTest.tap(add.submitButton);

    TestSupport.awaitDialog("Beneficiary Kavita Singh added successfully");
    TestSupport.clickInDialog("OK");
    assertTrue(add.isFinishing());
    NppTransfer.Beneficiary b = NppTransfer.of(server).senders.get(0).beneficiaries.get(2);
    assertEquals("HDFC Bank", b.bank);
    assertEquals("50100098765432", b.accountNo);
    assertEquals("9812300033", b.mobile);

    // Back on the send screen the new beneficiary waits to be verified with the sender's OTP.
    shadowOf(send).receiveResult(addIntent, Activity.RESULT_OK, null);
    RecyclerView list = send.findViewById(com.solritra.nppmoneytransfer.ViewIds.recycler_view_recycler_view);
    TestSupport.until(() -> HomeTest.tiles(list).size() == 3);
    View row = HomeTest.tiles(list).get(2);
    assertEquals(View.GONE, row.findViewById(com.solritra.nppmoneytransfer.ViewIds.sendButton).getVisibility());
    BillPayTest.tap(row.findViewById(com.solritra.nppmoneytransfer.ViewIds.verifyButton));
    TestSupport.until(() -> "OTP sent to sender 9812345678".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    send.beneficiaryAdapter.otpInput.setText(otp("9812345678"));
    BillPayTest.tap(send.beneficiaryAdapter.footerView.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_submit));
    TestSupport.awaitDialog("Beneficiary Added Successfully");
    // Verified, it carries the name the bank holds for the account.
    View verified = HomeTest.tiles(list).get(2);
    assertEquals("Kavita Singh Rathore - 9812300033",
        ((TextView) verified.findViewById(com.solritra.nppmoneytransfer.ViewIds.recepient_name)).getText().toString());
    assertEquals(View.VISIBLE, verified.findViewById(com.solritra.nppmoneytransfer.ViewIds.sendButton).getVisibility());
    assertTrue(b.verified);
  }

  @Test
  public void aTransferTheBankTurnsBackFailsAndIsFoundByTheRefundSearch() {
    NppTransfer.Data d = NppTransfer.of(server);
    d.beneficiary(d.senders.get(0), "Ramesh Gupta", "9812300044", "Punjab National Bank", "PUNB0000100", "40012340000");
    NPPMTSend send = sendScreen();
    lookUp(send, "9812345678");
    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    send(send, 2, "1000");
    TestSupport.until(() -> send.tradeConfirmDialog != null && send.tradeConfirmDialog.isShowing());
    confirm(send, otp("9812345678"));
    TestSupport.awaitDialog("Transfer of Rs 1000.00 to Ramesh Gupta failed: rejected by the beneficiary bank");
    assertEquals(3990.0, server.byLogin("RT1001").balance, 0.001);
    NppTransfer.Transfer t = d.transfers.get(0);
    assertEquals("Failed", t.txn.status);

    send(send, 1, "6000");
    TestSupport.awaitDialog("Insufficient balance. Your balance is Rs 3990.00");
    assertEquals(1, d.transfers.size());

    // Refund search (menu Refund): by sender, an unknown transaction, nothing given.
    NppMoneyTransferHome menu = TestSupport.open(NppMoneyTransferHome.class, new Intent());
    BillPayTest.tap(menu.findViewById(ViewIds.ll_refund));
    NPPMTRefund refund = TestSupport.open(NPPMTRefund.class, TestSupport.next(menu));
    BillPayTest.tap(refund.submitButton);
    TestSupport.awaitDialog("Please Enter Sender Mobile No OR Trn ID");
    refund.trnIdInput.setText("999999");
    BillPayTest.tap(refund.submitButton);
    TestSupport.awaitDialog("No record found");
    refund.trnIdInput.setText("");
    refund.senderMobInput.setText("9812345678");
    BillPayTest.tap(refund.submitButton);
    TestSupport.until(() -> ShadowDialog.getLatestDialog().findViewById(com.solritra.nppmoneytransfer.NppIds.viewPager) != null);
    ViewPager pager = ShadowDialog.getLatestDialog().findViewById(com.solritra.nppmoneytransfer.NppIds.viewPager);
    ReportPagerAdapter cards = (ReportPagerAdapter) pager.getAdapter();
    assertEquals(1, cards.getCount());
    assertEquals(t.txn.trnNo, cards.cards.get(0).transactionId);
    assertEquals("Failed", cards.cards.get(0).status);
  }

  @Test
  public void aBeneficiaryIsDeletedWithTheSendersOtp() {
    NPPMTSend send = sendScreen();
    lookUp(send, "9812345678");
    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    RecyclerView list = send.findViewById(com.solritra.nppmoneytransfer.ViewIds.recycler_view_recycler_view);
    BillPayTest.tap(HomeTest.tiles(list).get(0).findViewById(com.solritra.nppmoneytransfer.ViewIds.deleteButton));
    TestSupport.awaitDialog("Are you sure you want to delete Meena Kumari?");
    TestSupport.clickInDialog("Confirm");
    TestSupport.until(() -> send.otpDialog != null && send.otpDialog.isShowing());
    List<NppTransfer.Beneficiary> left = NppTransfer.of(server).senders.get(0).beneficiaries;
    send.beneficiaryOtpField.setText("000000");
    BillPayTest.tap(send.otpDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_submit));
    TestSupport.awaitDialog("Invalid OTP");
    assertEquals(2, left.size());

    send.beneficiaryOtpField.setText(otp("9812345678"));
    BillPayTest.tap(send.otpDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_submit));
    TestSupport.awaitDialog("Beneficiary Deleted Successfully");
    assertEquals(1, HomeTest.tiles(list).size());
    assertEquals("Rajesh Kumar - 9812300022",
        ((TextView) HomeTest.tiles(list).get(0).findViewById(com.solritra.nppmoneytransfer.ViewIds.recepient_name)).getText().toString());
    assertEquals(1, left.size());
    assertEquals("Rajesh Kumar", left.get(0).name);
  }

  @Test
  public void anOldBeneficiaryIsFoundByAccountAndFillsTheForm() {
    NPPMTSend send = sendScreen();
    lookUp(send, "9812345678");
    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    BillPayTest.tap(send.addButton);
    NPPAddRecipient add = TestSupport.open(NPPAddRecipient.class, TestSupport.next(send));
    TestSupport.until(() -> add.bankNames.size() == 3);
    DmrTransferTest.searchAccount(add.oldBeneficiaryButton, "11112222333");
    TestSupport.awaitDialog("No beneficiary found with account number 11112222333");
    TestSupport.clickInDialog("OK");
    DmrTransferTest.searchAccount(add.oldBeneficiaryButton, "30012345678");
    TestSupport.until(() -> add.oldBeneficiaryDialog != null && add.oldBeneficiaryDialog.isShowing());
    View row = HomeTest.tiles(add.oldBeneficiaryDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.benlist_lv)).get(0);
    assertEquals("Verified", ((TextView) row.findViewById(com.solritra.nppmoneytransfer.ViewIds.txtVerified)).getText().toString());
    BillPayTest.tap(row.findViewById(com.solritra.nppmoneytransfer.ViewIds.btnadd));
    assertEquals("Meena Kumari", add.recipientNameInput.getText().toString());
    assertEquals("SBIN0001234", add.ifscInput.getText().toString());
    assertEquals(21, add.requestCount);
  }

  @Test
  public void theResendOtpLinkAsksTheNppResendMethod() {
    NPPMTSend send = sendScreen();
    send.senderMobileField.setText("9812345678");
    BillPayTest.tap(send.resendOtpView);
    TestSupport.until(() -> HomeTest.requests("NPP_ResendCOTP") == 1);
  }
}
