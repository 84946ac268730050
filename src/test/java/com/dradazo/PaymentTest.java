package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import backend.Payments;
import backend.State;
import com.dradazo.RZPG.RZPGOnlineTopup;
import com.dradazo.RZPG.RazrPayReportInput;
import com.dradazo.RZPG.RazrpayStatusReport;
import com.example.commonutils.StringResourceIds;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSystemClock;

/** Add money by Razorpay and its report; scan and pay by UPI. The gateway itself is outside: it answers not paid. */
@RunWith(AppTestRunner.class)
public class PaymentTest {
  private State server;
  private Payments.Data payments;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
    payments = Payments.of(server);
    // Taps of an earlier test lie far behind the double-tap guard.
    ShadowSystemClock.advanceBy(Duration.ofHours(1));
  }

  /** Taps the dialog's button well after the last guarded tap (the app ignores a second tap within a second). */
  private static void confirm(String button) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    TestSupport.clickInDialog(button);
  }

  private static int requests(String method) {
    return HomeTest.requests(method);
  }

  /** The screen the home adapter's tile titled with the string id opens (no menu of the seeded member lists it). */
  private static <T extends android.app.Activity> T fromTile(Class<T> type, int titleId) {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    shadowOf(home).clearNextStartedActivities();
    HomeServicesTest.unlisted(home, titleId).performClick();
    Intent next = TestSupport.next(home);
    assertEquals(type.getName(), next.getComponent().getClassName());
    return TestSupport.open(type, next);
  }

  @Test
  public void razorpayTopupNotPaidFailsTheOrderAndTheReportShowsIt() {
    RZPGOnlineTopup topup = fromTile(RZPGOnlineTopup.class, StringResourceIds.onlinetopup);
    topup.amountInput.setText("500");
    topup.remarksInput.setText("Shop float");
    topup.submitButton.performClick();

    TestSupport.awaitDialog("Merchant Name : Zentopay Payments");
    assertTrue(TestSupport.dialogText().contains("Amount : 500"));
    Payments.Order order = payments.orders.get(0);
    assertEquals("Pending", order.status);
    assertEquals("Shop float", order.remarks);
    TestSupport.clickInDialog("Yes");
    // The checkout opens with the order the back-end made; the gateway is outside and answers not paid.
    Intent checkout = shadowOf(topup).getNextStartedActivity();
    assertTrue(checkout.getComponent().getClassName().startsWith("com.razorpay."));
    topup.onPaymentError(0, "{\"error\":{\"description\":\"Payment processing cancelled by user\",\"metadata\":{\"order_id\":\""
        + order.orderId + "\"}}}", null);

    TestSupport.awaitDialog("Payment not completed, order " + order.orderId + " failed");
    assertEquals("Failed", order.status);
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);

    RazrPayReportInput input = TestSupport.open(RazrPayReportInput.class, new Intent());
    input.searchButton.performClick();
    RazrpayStatusReport report = TestSupport.open(RazrpayStatusReport.class, TestSupport.next(input));
    View row = HomeTest.tiles(report.reportRecycler).get(0);
    assertEquals(order.trnNo, ((TextView) row.findViewById(AppViewIds.tv_trnid)).getText().toString());
    assertEquals("Failed", ((TextView) row.findViewById(AppViewIds.tv_status)).getText().toString());
    assertEquals("Rs : 500.00", ((TextView) row.findViewById(AppViewIds.tv_amount)).getText().toString());
  }

  @Test
  public void razorpayTopupNeedsAnAmountAndAReportNeedsOrders() {
    RZPGOnlineTopup topup = fromTile(RZPGOnlineTopup.class, StringResourceIds.onlinetopup);
    topup.submitButton.performClick();
    TestSupport.awaitDialog("Enter Amount");
    assertEquals(0, requests("RPPG_Transaction"));

    RazrPayReportInput input = TestSupport.open(RazrPayReportInput.class, new Intent());
    input.searchButton.performClick();
    TestSupport.awaitDialog("No records found");
  }

  /** Fills the scan-and-pay form for a payee whose UPI id the bank knows. */
  private static ScanQRBarcodeActivity scanPayForm(String upi, String amount, String pin) {
    ScanQRBarcodeActivity scan = fromTile(ScanQRBarcodeActivity.class, StringResourceIds.scanpay);
    scan.upiField.setText(upi);
    scan.nameField.setText("Payee");
    scan.verifyText.performClick();
    scan.mobileField.setText("9812345678");
    scan.senderNameField.setText("Mohan Lal");
    scan.amountField.setText(amount);
    scan.pinField.setText(pin);
    return scan;
  }

  @Test
  public void scanAndPayVerifiesThePayeeAndPaysFromTheWallet() {
    ScanQRBarcodeActivity scan = scanPayForm("ramesh.kumar@okaxis", "200", "1234");
    TestSupport.awaitDialog("Verify Scusseful");
    assertEquals("Ramesh Kumar", scan.nameField.getText());

    scan.submitButton.performClick();
    TestSupport.awaitDialog("UPi ID : ramesh.kumar@okaxis");
    confirm("Yes");
    TestSupport.awaitDialog("Rs 200.00 paid to Ramesh Kumar");
    Payments.Payout p = payments.payouts.get(0);
    assertEquals("Mohan Lal", p.senderName);
    assertEquals("9812345678", p.senderMobile);
    // Amount and the Rs 5 fee leave the wallet.
    assertEquals(4795.0, server.byLogin("RT1001").balance, 0.001);

    // The scan-pay report (the reports adapter opens it for its title) lists the payment.
    ScanQRPayReportInput input = TestSupport.open(ScanQRPayReportInput.class, new Intent(scan, ScanQRPayReportInput.class));
    input.searchButton.performClick();
    ScanPayReport report = TestSupport.open(ScanPayReport.class, TestSupport.next(input));
    assertEquals(1, report.reportRecycler.getAdapter().getItemCount());
    assertEquals(p.utr, ((ScanPayRecord) ScanQRPayReportInput.reportList.get(0)).utr);
  }

  @Test
  public void scanAndPayRefusesUnknownPayeeWrongPinAndShortBalance() {
    ScanQRBarcodeActivity scan = scanPayForm("nobody@upi", "200", "1234");
    TestSupport.awaitDialog("Invalid UPI ID nobody@upi");

    scan.upiField.setText("gupta.store@ybl");
    scan.nameField.setText("Gupta");
    scan.pinField.setText("9999");
    scan.submitButton.performClick();
    TestSupport.awaitDialog("Please Enter Correct SMS PIN");

    scan.pinField.setText("1234");
    scan.amountField.setText("6000");
    scan.submitButton.performClick();
    confirm("Yes");
    TestSupport.awaitDialog("Insufficient balance");
    assertTrue(payments.payouts.isEmpty());
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  /** The UPI collect tile as the all-services screen shows it: the sheet the merchant's state calls for. */
  private static com.dradazo.upiCollectDialog.UPICollectBottomSheet upiCollect() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    // The home screen keeps the back-end's state list, which the onboarding form offers.
    TestSupport.until(() -> !new com.norvalia.BasePage().loadStateList(home).isEmpty());
    AllMenuActivity menu = TestSupport.open(AllMenuActivity.class, new Intent());
    com.norvalia.BeansLib.NamedValue item = new com.norvalia.BeansLib.NamedValue();
    item.name = menu.getString(StringResourceIds.novUpiCollect);
    item.count = com.example.commonutils.CommonIds.aeps;
    java.util.ArrayList<com.norvalia.BeansLib.NamedValue> items = new java.util.ArrayList<>();
    items.add(item);
    RecyclerView list = new RecyclerView(menu);
    list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(menu));
    list.setAdapter(new com.dradazo.adapter.AdapterHomeTopIcon(menu, items));
    HomeTest.tiles(list).get(0).performClick();
    TestSupport.until(() -> menu.bottomSheet != null && menu.bottomSheet.sheetFlipper != null);
    return menu.bottomSheet;
  }

  @Test
  public void upiCollectQrForAnActiveMerchantAndItsReport() {
    State.Member m = server.byLogin("RT1001");
    Payments.Merchant merchant = Payments.merchant(server, m);
    merchant.onboarded = true;
    merchant.kycDone = true;
    com.dradazo.upiCollectDialog.UPICollectBottomSheet sheet = upiCollect();
    assertEquals(2, sheet.sheetFlipper.getDisplayedChild());

    sheet.mobileInput.setText("9811122233");
    sheet.amountInput.setText("250");
    sheet.generateButton.performClick();
    TestSupport.awaitDialog("Custom amounts like");
    assertEquals(0, requests("NPP_UPIATMGenerateQR"));

    sheet.amountInput.setText("300");
    sheet.generateButton.performClick();
    TestSupport.until(() -> sheet.sheetFlipper.getDisplayedChild() == 3);
    assertEquals("+91 9811122233", sheet.mobileNumberView.getText().toString());
    assertEquals("\u20b9300.00", sheet.amountView.getText().toString());
    Payments.Collect c = payments.collects.get(0);
    assertTrue(sheet.qrData.contains("tr=" + c.refNo + "&"));
    assertEquals("Pending", c.status);

    com.dradazo.upiCollectDialog.UPIATMReportActivity report =
        TestSupport.open(com.dradazo.upiCollectDialog.UPIATMReportActivity.class, new Intent());
    report.submitButton.performClick();
    TestSupport.until(() -> report.reportRecycler.getAdapter() != null);
    assertEquals(View.VISIBLE, report.reportRecycler.getVisibility());
    assertEquals(1, report.reportRecycler.getAdapter().getItemCount());
    com.dradazo.upiCollectDialog.UpiTransaction row = (com.dradazo.upiCollectDialog.UpiTransaction) report.reportItems.get(0);
    assertEquals("9811122233", row.mobile);
    assertEquals("300.00", row.amount);
    assertEquals("Pending", row.status);
  }

  @Test
  public void upiCollectOnboardsANewMerchantAndAsksForTheKyc() {
    com.dradazo.upiCollectDialog.UPICollectBottomSheet sheet = upiCollect();
    assertEquals(0, sheet.sheetFlipper.getDisplayedChild());
    assertEquals("9876500001", sheet.onboardMobileInput.getText());

    sheet.panNameInput.setText("RAVI SHARMA");
    sheet.dobView.setText("15/08/1985");
    sheet.submitButton.performClick();
    TestSupport.awaitDialog("Merchant onboarded, please complete the biometric KYC");
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.norvalia.R.id.dialogOkButton).performClick();
    // The status asked again now calls for the biometric KYC, with the reference the onboarding gave.
    TestSupport.until(() -> sheet.sheetFlipper.getDisplayedChild() == 1);
    Payments.Merchant merchant = Payments.merchant(server, server.byLogin("RT1001"));
    assertTrue(merchant.onboarded);
    assertEquals("ABCPS0001K", merchant.pan);
    assertEquals(merchant.refKey, sheet.unusedText3);
  }

  @Test
  public void zackPayOpensTheGatewayPageForANewOrder() {
    PGCMNActivity pg = fromTile(PGCMNActivity.class, StringResourceIds.zackPay);
    pg.et_Mob.setText("9811122233");
    pg.et_amount.setText("1000");
    pg.et_remarks.setText("Float");
    pg.btn_submit.performClick();

    TestSupport.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.norvalia.dialogs.PaymentWebDialog);
    com.norvalia.dialogs.PaymentWebDialog page = (com.norvalia.dialogs.PaymentWebDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(page.isShowing());
    Payments.Order order = payments.orders.get(0);
    assertEquals("ZackPay", order.gateway);
    assertEquals("Pending", order.status);
    assertTrue(page.html.contains("value=\"" + order.orderId + "\""));
    assertTrue(page.html.contains("value=\"1015.00\""));
    assertEquals("", pg.et_amount.getText());
    // The gateway is outside: nothing is paid, the wallet is as it was.
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void roboticUpiTopupOpensAUpiAppForTheOrder() {
    ADDMoneyRoboticsActivity add = fromTile(ADDMoneyRoboticsActivity.class, StringResourceIds.onlinewallet);
    add.amountInput.setText("750");
    add.upiButton.performClick();
    TestSupport.awaitDialog(add.getString(StringResourceIds.plsenterremarks));

    add.remarksInput.setText("Morning float");
    add.upiButton.performClick();
    Intent upi = TestSupport.next(add);
    Payments.Order order = payments.orders.get(0);
    assertEquals(Intent.ACTION_VIEW, upi.getAction());
    assertTrue(upi.getDataString().startsWith("upi://pay?"));
    assertTrue(upi.getDataString().contains("&am=750.00&tr=" + order.orderId + "&"));
    assertEquals("Morning float", order.remarks);
    assertEquals("", add.amountInput.getText());
    // No line of the app reads what the UPI app answers; the gateway's own callback (outside) would settle the order.
    assertEquals("Pending", order.status);
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  /** A logged-in member's screen opened with the plain intent its would-be caller sends (no line of the app opens it). */
  private static <T extends android.app.Activity> T opened(Class<T> type) {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    return TestSupport.open(type, new Intent(home, type));
  }

  private static void select(android.widget.Spinner spinner, String item) {
    for (int i = 0; i < spinner.getCount(); i++) if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i, false);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
  }

  /** Choosing the mode loads its charge table behind a progress dialog; Pay is tapped once it shows. */
  private static void chooseMode(NewCashFreePG pg, String mode) {
    java.util.ArrayList shownCharges = NewCashFreePG.chargeList;
    select(pg.paymentModeSpinner, mode);
    TestSupport.until(() -> NewCashFreePG.chargeList != shownCharges);
  }

  @Test
  public void addMoneyInAppOpensTheGatewayPageOfANewOrder() {
    RPPGActivity add = fromTile(RPPGActivity.class, StringResourceIds.txt_addmoney_app);
    add.submitButton.performClick();
    TestSupport.awaitDialog("Please enter amount");
    add.amountInput.setText("300");
    add.submitButton.performClick();
    Intent page = TestSupport.next(add);
    Payments.Order order = payments.orders.get(0);
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertEquals("https://pay.zentopay.example/order/" + order.orderId, page.getDataString());
    // The page is the gateway's, outside: nothing is paid, the order waits.
    assertEquals("Pending", order.status);
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void onlineTopupConfirmsTheOrderItMade() {
    OnlineTopup topup = opened(OnlineTopup.class);
    topup.submitButton.performClick();
    TestSupport.awaitDialog("Enter Amount");
    topup.amountField.setText("400");
    topup.remarksField.setText("Float");
    topup.submitButton.performClick();
    TestSupport.awaitDialog("Merchant Name : Zentopay Payments\nCharge : 6.00\nAmount : 400");
    confirm("CONFIRM");
    assertEquals("Float", payments.orders.get(0).remarks);
    assertEquals("Pending", payments.orders.get(0).status);
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void payUCheckoutCancelledFailsTheOrder() {
    PayUPGActivity payU = opened(PayUPGActivity.class);
    TestSupport.until(() -> payU.chargeDetailsView.getAdapter() != null);
    assertEquals(5, payU.chargeDetailsView.getAdapter().getItemCount());
    payU.payButton.performClick();
    TestSupport.awaitDialog("Please enter amount");
    payU.amountField.setText("250");
    confirm("OK");
    payU.payButton.performClick();
    TestSupport.awaitDialog("Amount : 250");
    confirm("CONFIRM");
    // The checkout (outside) answers cancelled; the app reports it and the back-end fails the order.
    TestSupport.awaitDialog("Payment not completed (Error response : Transaction cancelled by user)");
    Payments.Order order = payments.orders.get(0);
    assertEquals("PayU", order.gateway);
    assertEquals("Failed", order.status);
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void cashfreeCheckoutNotPaidFailsTheOrder() {
    NewCashFreePG pg = opened(NewCashFreePG.class);
    TestSupport.until(() -> pg.chargesRecyclerView.getAdapter() != null);
    assertEquals(6, pg.chargesRecyclerView.getAdapter().getItemCount());
    pg.paymentButton.performClick();
    TestSupport.awaitDialog("Please enter mobile no");
    pg.customerMobileField.setText("9811122233");
    pg.amountField.setText("600");
    confirm("OK");
    pg.paymentButton.performClick();
    TestSupport.awaitDialog("Select Payment Mode");
    confirm("OK");
    chooseMode(pg, "UPI");
    pg.paymentButton.performClick();
    TestSupport.awaitDialog("Mobile No.: 9811122233\nAmount : 600");
    confirm("CONFIRM");
    TestSupport.awaitDialog("Payment not completed (Payment cancelled)");
    Payments.Order order = payments.orders.get(payments.orders.size() - 1);
    assertEquals("Cashfree", order.gateway);
    assertEquals("Failed", order.status);
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void phonePePaymentAppsAnswerFailsTheOrder() {
    PPPG_CashfreePG pg = opened(PPPG_CashfreePG.class);
    pg.customerMobileInput.setText("9811122233");
    pg.amountInput.setText("700");
    pg.payButton.performClick();
    TestSupport.awaitDialog("Please select payment mode");
    confirm("OK");
    pg.paymentModeSpinner.setSelection(1);
    pg.payButton.performClick();
    TestSupport.awaitDialog("Mobile No.: 9811122233\nAmount : 700");
    confirm("CONFIRM");
    // The payment app, another app on the device, is asked with the request; it answers cancelled.
    Intent app = shadowOf(pg).getNextStartedActivityForResult().intent;
    Payments.Order order = payments.orders.get(0);
    assertTrue(new String(android.util.Base64.decode(app.getStringExtra("request"), 0)).contains(order.orderId));
    shadowOf(pg).receiveResult(app, android.app.Activity.RESULT_CANCELED, null);
    TestSupport.awaitDialog("Transaction is cancelled by user.");
    confirm("OK");
    shadowOf(pg).receiveResult(app, android.app.Activity.RESULT_OK,
        new Intent().putExtra("key_txn_result", "{\"statusCode\":\"PAYMENT_CANCELLED\"}"));
    TestSupport.awaitDialog("Payment not completed (PAYMENT_CANCELLED), order " + order.orderId + " failed");
    assertEquals("Failed", order.status);
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void cashfreeQrOrderFailsWhenTheScreenClosesUnpaid() {
    CF_AddMoney add = opened(CF_AddMoney.class);
    add.submitButton.performClick();
    TestSupport.awaitDialog("Please enter amount");
    add.amountField.setText("150");
    confirm("OK");
    add.submitButton.performClick();
    TestSupport.until(() -> add.amountField.getVisibility() == View.GONE);
    assertTrue(add.qrImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    Payments.Order order = payments.orders.get(0);
    assertEquals("Pending", order.status);
    add.getOnBackPressedDispatcher().onBackPressed();
    TestSupport.until(add::isFinishing);
    assertEquals("Failed", order.status);
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void ownQrScreensShowTheQrAndPayThroughAUpiApp() {
    IcIcIUPI upi = opened(IcIcIUPI.class);
    TestSupport.until(() -> !upi.qrText.isEmpty());
    assertTrue(upi.qrImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    upi.amountField.setText("120");
    upi.findViewById(ViewIds.btnupipayment).performClick();
    Intent chooser = shadowOf(upi).getNextStartedActivityForResult().intent;
    Intent pay = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(pay.getDataString().contains("&am=120&cu=INR"));
    // The UPI app returns; the screen clears the amount, nothing reached the wallet.
    shadowOf(upi).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().putExtra("Status", "FAILURE"));
    assertEquals("", upi.amountField.getText().toString());

    CashfreeQRScan scan = TestSupport.open(CashfreeQRScan.class, new Intent(upi, CashfreeQRScan.class));
    TestSupport.until(() -> !scan.qrData.isEmpty());
    assertEquals(server.byLogin("RT1001").mobile, scan.accountText.getText().toString().substring(4));
    assertTrue(scan.qrImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    scan.amountField.setText("0");
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    scan.upiButton.performClick();
    TestSupport.awaitDialog("Please enter correct amount");
    confirm("OK");
    scan.amountField.setText("120");
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    scan.upiButton.performClick();
    chooser = shadowOf(scan).getNextStartedActivityForResult().intent;
    assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString().contains("&am=120&cu=INR"));
    shadowOf(scan).receiveResult(chooser, android.app.Activity.RESULT_CANCELED, null);
    assertEquals("", scan.amountField.getText().toString());
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void qrScreensShareTheSavedQrAsAContentUriTheReceiverCanOpen() {
    // Shared storage mounted, its public folders (DCIM) under its root as on a device.
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
    IcIcIUPI upi = opened(IcIcIUPI.class);
    TestSupport.until(() -> !upi.qrText.isEmpty());
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    upi.findViewById(ViewIds.btnshare).performClick();
    assertSharesAnOpenableFile(upi, shadowOf(upi).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));

    CashfreeQRScan scan = TestSupport.open(CashfreeQRScan.class, new Intent(upi, CashfreeQRScan.class));
    TestSupport.until(() -> !scan.qrData.isEmpty());
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    scan.shareButton.performClick();
    assertSharesAnOpenableFile(scan, shadowOf(scan).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));

    CF_AddMoney add = TestSupport.open(CF_AddMoney.class, new Intent(upi, CF_AddMoney.class));
    add.amountField.setText("150");
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    add.submitButton.performClick();
    TestSupport.until(() -> add.amountField.getVisibility() == View.GONE);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    add.shareButton.performClick();
    assertSharesAnOpenableFile(add, shadowOf(add).getNextStartedActivity());
  }

  private static void assertSharesAnOpenableFile(android.app.Activity from, Intent share) {
    android.net.Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", stream.getScheme());
    assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    try (android.database.Cursor file = from.getContentResolver().query(stream, null, null, null, null)) {
      assertTrue(file.moveToFirst() && file.getLong(file.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) > 0);
    }
  }

  @Test
  public void upiDetailsConfirmsTheUpiIdItWasOpenedWithAndPays() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    Upidetails upi = TestSupport.open(Upidetails.class,
        new Intent(home, Upidetails.class).putExtra("upidata", "gupta.store@ybl").putExtra("uname", "Gupta"));
    upi.amountInput.setText("100");
    upi.payButton.performClick();
    TestSupport.awaitDialog("UPi ID : gupta.store@ybl\nName : Gupta\nAmount :100");
    confirm("Yes");
    TestSupport.awaitDialog("Rs 100.00 paid to Gupta General Store (gupta.store@ybl)");
    assertEquals(4895.0, server.byLogin("RT1001").balance, 0.001);
  }

  @Test
  public void upiCollectMerchantChangesTheMobileNumberWithAnOtp() {
    com.dradazo.upiCollectDialog.UPICollectBottomSheet sheet = upiCollect();
    sheet.changeMobButton.performClick();
    assertEquals(4, sheet.sheetFlipper.getDisplayedChild());
    assertEquals("9876500001", sheet.oldMobileInput.getText());
    sheet.newMobileInput.setText("9811199999");
    sheet.changeMobSubmitButton.performClick();
    TestSupport.until(() -> sheet.otpInput.getVisibility() == View.VISIBLE);

    String sms = server.lastSms("9811199999");
    sheet.otpInput.setText(sms.substring(sms.length() - 6));
    sheet.changeMobSubmitButton.performClick();
    TestSupport.awaitDialog("Mobile number changed successfully");
    assertEquals("9811199999", Payments.merchant(server, server.byLogin("RT1001")).mobile);
  }

  @Test
  public void cashfreeQrScreenClosedUnpaidSaysThePaymentFailed() {
    CF_AddMoney add = opened(CF_AddMoney.class);
    add.amountField.setText("150");
    add.submitButton.performClick();
    TestSupport.until(() -> add.amountField.getVisibility() == View.GONE);
    Payments.Order order = payments.orders.get(0);
    org.robolectric.shadows.ShadowToast.reset();
    add.getOnBackPressedDispatcher().onBackPressed();
    TestSupport.until(add::isFinishing);
    assertEquals("Payment not completed (no payment received), order " + order.orderId + " failed",
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void topupScreensTakeADecimalAmountButNotALoneDecimalPoint() {
    OnlineTopup topup = opened(OnlineTopup.class);
    topup.amountField.setText(".");
    topup.submitButton.performClick();
    TestSupport.awaitDialog("Enter Amount");
    confirm("OK");

    RZPGOnlineTopup razorpay = fromTile(RZPGOnlineTopup.class, StringResourceIds.onlinetopup);
    razorpay.amountInput.setText(".");
    razorpay.submitButton.performClick();
    TestSupport.awaitDialog("Enter Amount");
    confirm("OK");
    assertEquals(0, requests("RPPG_Transaction"));

    NewCashFreePG pg = opened(NewCashFreePG.class);
    TestSupport.until(() -> pg.chargesRecyclerView.getAdapter() != null);
    pg.customerMobileField.setText("9811122233");
    pg.amountField.setText(".");
    chooseMode(pg, "UPI");
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    pg.paymentButton.performClick();
    TestSupport.awaitDialog("Please enter amount");
    confirm("OK");

    PayUPGActivity payU = opened(PayUPGActivity.class);
    TestSupport.until(() -> payU.chargeDetailsView.getAdapter() != null);
    payU.amountField.setText(".");
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    payU.payButton.performClick();
    TestSupport.awaitDialog("Please enter correct amount");
    payU.amountField.setText("10.5");
    confirm("OK");
    payU.payButton.performClick();
    TestSupport.awaitDialog("Amount : 10.5");
  }

  @Test
  public void upiDetailsAsksForTheNameWithAnAmountAndRefusesAnAmountThatIsNotANumber() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    Upidetails upi = TestSupport.open(Upidetails.class,
        new Intent(home, Upidetails.class).putExtra("upidata", "gupta.store@ybl").putExtra("uname", ""));
    upi.amountInput.setText("100");
    upi.payButton.performClick();
    TestSupport.awaitDialog("Please Enter Name");
    confirm("OK");
    upi.upiNameInput.setText("Gupta");
    upi.amountInput.setText(".");
    upi.payButton.performClick();
    TestSupport.awaitDialog("Please enter correct amount");
    assertEquals(5000.0, server.byLogin("RT1001").balance, 0.001);
  }
}
