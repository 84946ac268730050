package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** NPP money transfer: sender lookup, sending to a beneficiary with the sender's OTP, the report. */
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
    TestSupport.logIn("RT1001", "Retail123");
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

  @Test
  public void moneyIsSentToABeneficiaryWithTheSendersOtp() {
    NPPMTSend send = sendScreen();
    lookUp(send, "9812345678");
    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    assertEquals("Suresh Kumar", send.senderNameView.getText().toString());
    RecyclerView list = send.findViewById(com.solritra.nppmoneytransfer.ViewIds.recycler_view_recycler_view);
    List<View> rows = HomeTest.tiles(list);
    assertEquals(2, rows.size());

    rows.get(0).findViewById(com.solritra.nppmoneytransfer.ViewIds.sendButton).performClick();
    assertTrue(send.sendDialog.isShowing());
    assertEquals("State Bank of India - 30012345678", send.recipientAccountView.getText().toString());
    send.sendAmountField.setText("2000");
    send.smsPinField.setText("1234");
    BillPayTest.tap(send.sendDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_send));

    TestSupport.until(() -> send.tradeConfirmDialog != null && send.tradeConfirmDialog.isShowing());
    TextView message = send.tradeConfirmDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.txt_msg);
    assertEquals("Transfer of Rs 2000.00 to Meena Kumari, charge Rs 20.00. OTP sent to the sender's mobile 9812345678",
        message.getText().toString());
    String otp = server.lastSms("9812345678").substring(4, 10);
    ((SmartInputField) send.tradeConfirmDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.edit_otp)).setText(otp);
    BillPayTest.tap(send.tradeConfirmDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.btn_submit));

    TestSupport.awaitDialog("Rs 2000.00 sent to Meena Kumari (State Bank of India)");
    assertEquals(2980.0, server.byLogin("RT1001").balance, 0.001);
    NppTransfer.Transfer t = NppTransfer.of(server).transfers.get(0);
    assertEquals("30012345678", t.txn.number);
    assertEquals(2000.0, t.sender.used, 0.001);
    assertEquals("2980.00", com.google.firebase.b.e_2);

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
  }

  @Test
  public void senderAndTransferErrorsAreShown() {
    NPPMTSend send = sendScreen();
    lookUp(send, "");
    TestSupport.awaitDialog("Kindly Provide Sender Mobile No.");
    lookUp(send, "9800011122");
    TestSupport.awaitDialog("Sender 9800011122 is not registered. Please register the sender");

    send.counter = 0;
    lookUp(send, "9812345678");
    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    RecyclerView list = send.findViewById(com.solritra.nppmoneytransfer.ViewIds.recycler_view_recycler_view);
    HomeTest.tiles(list).get(1).findViewById(com.solritra.nppmoneytransfer.ViewIds.sendButton).performClick();
    send.sendAmountField.setText("6000");
    send.smsPinField.setText("1234");
    BillPayTest.tap(send.sendDialog.findViewById(com.solritra.nppmoneytransfer.ViewIds.bottomDialog_send));
    TestSupport.awaitDialog("Insufficient balance. Your balance is Rs 5000.00");
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
    assertTrue(NppTransfer.of(server).transfers.isEmpty());

    // Refund search (menu Refund): nothing of this sender's failed to refund.
    NppMoneyTransferHome menu = TestSupport.open(NppMoneyTransferHome.class, new Intent());
    BillPayTest.tap(menu.findViewById(ViewIds.ll_refund));
    NPPMTRefund refund = TestSupport.open(NPPMTRefund.class, TestSupport.next(menu));
    BillPayTest.tap(refund.submitButton);
    TestSupport.awaitDialog("Please Enter Sender Mobile No OR Trn ID");
    refund.senderMobInput.setText("9812345678");
    BillPayTest.tap(refund.submitButton);
    TestSupport.awaitDialog("No record found");
  }

  @Test
  public void beneficiaryIsAddedFromTheSendScreen() {
    NPPMTSend send = sendScreen();
    lookUp(send, "9812345678");
    TestSupport.until(() -> send.senderInputLayout.getVisibility() == View.GONE);
    BillPayTest.tap(send.addButton);
    NPPAddRecipient add = TestSupport.open(NPPAddRecipient.class, TestSupport.next(send));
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
  }
}
