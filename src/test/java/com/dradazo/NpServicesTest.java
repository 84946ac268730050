package com.dradazo;

import static com.dradazo.AepsModuleTest.row;
import static com.dradazo.AepsModuleTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.NpModule;
import backend.NpUtility;
import backend.State;

import com.nornenix.IdRes;
import com.nornenix.NPCreditReportList;
import com.nornenix.NPHomePage;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.NPOtherSerreport;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPPaytmUPIReport;
import com.nornenix.NPReportList;
import com.nornenix.NPSerreport;
import com.nornenix.NPUPIPaytm_rptlist;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.NPWallet;
import com.nornenix.NPWalletReport;
import com.nornenix.NPWalletrptlist;
import com.nornenix.NP_IPCreditcardReport;
import com.nornenix.NP_PaytmUPIActivity;
import com.nornenix.R;
import com.nornenix.ReceiptAdapter;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The sub-app's payments from the live-services tile (bills, wallet, Paytm UPI, credit card) and their reports. */
@RunWith(AppTestRunner.class)
public class NpServicesTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
  }

  @After
  public void seededServer() {
    Backend.reset();
  }

  private double balance() {
    return server.byLogin("RT1001").balance;
  }

  /** The NP home's menu row titled title: the screen it opens. */
  private static <T extends Activity> T menu(NPHomePage np, int title, Class<T> type) {
    shadowOf(np).clearNextStartedActivities();
    row((RecyclerView) np.findViewById(IdRes.other_recycler_view), np.getString(title)).performClick();
    return TestSupport.open(type, TestSupport.next(np));
  }

  /** The list's row showing text, once the list has its adapter. */
  private static View listRow(Activity screen, int list, String text) {
    RecyclerView rv = screen.findViewById(list);
    TestSupport.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    return row(rv, text);
  }

  /** A bill form of the service row named, once its fields are shown. */
  private static NPUtilityDetails billForm(Activity services, String service) {
    listRow(services, IdRes.categorylistrv, service).performClick();
    NPUtilityDetails form = TestSupport.open(NPUtilityDetails.class, TestSupport.next(services));
    TestSupport.until(() -> field(form, "CN") != null);
    return form;
  }

  private static EditText field(NPUtilityDetails form, String id) {
    return ((LinearLayout) form.findViewById(IdRes.detail_container)).findViewWithTag("FIELD" + id);
  }

  @Test
  @Config(shadows = TestSupport.Pages.class)
  public void utilityBillIsFetchedPaidAndReported() {
    NPHomePage np = AepsModuleTest.npHome();
    NPUtilityCategory types = menu(np, R.string.utility, NPUtilityCategory.class);
    listRow(types, IdRes.categorylistrv, "Electricity").performClick();
    NPUtilityService services = TestSupport.open(NPUtilityService.class, TestSupport.next(types));
    NPUtilityDetails form = billForm(services, "Maharashtra State Electricity");
    // The amount comes with the bill: the form asks for the consumer number and offers the fetch only.
    assertEquals(View.GONE, field(form, "AMT").getVisibility());
    assertEquals(View.GONE, form.findViewById(IdRes.nprecharge_btn).getVisibility());

    field(form, "CN").setText("110012345678");
    form.findViewById(IdRes.npverify_btn).performClick();
    TestSupport.awaitDialog("Customer Name : Ramesh Patil");
    assertEquals("1450", field(form, "AMT").getText().toString());
    TestSupport.clickInDialog("OK");
    form.findViewById(IdRes.nprecharge_btn).performClick();
    TestSupport.awaitDialog("Bill of Rs 1450.00 for 110012345678 paid");
    assertEquals(3550.0, balance(), 0.001);

    NPUtilitytransactionReport filter = menuReport(np, R.string.utilityreport, NPUtilitytransactionReport.class);
    filter.findViewById(IdRes.btn_walletreport).performClick();
    NPSerreport rows = TestSupport.open(NPSerreport.class, TestSupport.next(filter));
    View paid = listRow(rows, R.id.list_serReport, "110012345678");
    assertTrue(shows(paid, "1450.00") && shows(paid, "Maharashtra State Electricity") && shows(paid, "Success"));

    // The row's receipt: the dialog names the payment; Download shows the bill's receipt with the fee typed.
    String trnId = NpUtility.of(server).txns.get(0).trnId;
    TestSupport.Pages.last = null;
    paid.findViewById(IdRes.nps_btn_show).performClick();
    TestSupport.awaitDialog(trnId + "\n");
    assertTrue(TestSupport.dialogText().contains("110012345678\n"));
    ((EditText) ShadowDialog.getLatestDialog().findViewById(IdRes.et_amt)).setText("10");
    TestSupport.clickInDialog("Download");
    TestSupport.until(() -> TestSupport.Pages.last != null);
    assertTrue(TestSupport.Pages.last.contains("Ramesh Patil") && TestSupport.Pages.last.contains(trnId)
        && TestSupport.Pages.last.contains("B345678") && TestSupport.Pages.last.contains("1460.0"));

    // A complaint about the payment, then its status, from the row's complaint dialog.
    ReceiptAdapter adapter = (ReceiptAdapter) ((RecyclerView) rows.findViewById(R.id.list_serReport)).getAdapter();
    paid.findViewById(IdRes.npsimg_confirm).performClick();
    TestSupport.until(() -> adapter.spinner_Cat.getAdapter() != null);
    adapter.fromdate.setText(trnId);
    adapter.amount.setText("Bill still shows as due");
    adapter.dialog.findViewById(IdRes.btn_register).performClick();
    TestSupport.awaitDialog("Complaint registered");
    String id = NpUtility.of(server).complaints.get(0).id;
    assertTrue(TestSupport.dialogText().contains("Complaint Id : " + id));
    paid.findViewById(IdRes.npsimg_confirm).performClick();
    adapter.remarks.setText(id);
    adapter.dialog.findViewById(IdRes.btn_checkstatus).performClick();
    TestSupport.awaitDialog("Complaint is Open: Amount debited, bill not updated");
  }

  @Test
  public void billFormRefusesAnEmptyOrUnknownNumber() {
    NPHomePage np = AepsModuleTest.npHome();
    NPUtilityCategory types = menu(np, R.string.utility, NPUtilityCategory.class);
    listRow(types, IdRes.categorylistrv, "Water").performClick();
    NPUtilityDetails form = billForm(TestSupport.open(NPUtilityService.class, TestSupport.next(types)), "Delhi Jal Board");
    int asked = HomeTest.requests("NPWA_UBBillVerify");
    form.findViewById(IdRes.npverify_btn).performClick();
    TestSupport.awaitDialog("Enter Consumer Number");
    assertEquals(asked, HomeTest.requests("NPWA_UBBillVerify"));
    field(form, "CN").setText("330099999999");
    form.findViewById(IdRes.npverify_btn).performClick();
    TestSupport.awaitDialog("No bill found for 330099999999 at Delhi Jal Board");
    assertEquals(View.GONE, form.findViewById(IdRes.nprecharge_btn).getVisibility());
  }

  /** Report, then the report row titled title: its filter screen. */
  private static <T extends Activity> T menuReport(NPHomePage np, int title, Class<T> type) {
    NPReportList reports = menu(np, R.string.report, NPReportList.class);
    row((RecyclerView) reports.findViewById(IdRes.other_recycler_view), reports.getString(title)).performClick();
    return TestSupport.open(type, TestSupport.next(reports));
  }

  @Test
  @Config(shadows = TestSupport.Pages.class)
  public void otherUtilityIsPaidAtOnceAndReported() {
    NpModule.of(server).service("2102", "HDFC Life", "21", "HDFL", true);
    NPHomePage np = AepsModuleTest.npHome();
    NPUtilityCategory types = menu(np, R.string.npotherutility, NPUtilityCategory.class);
    listRow(types, IdRes.categorylistrv, "Insurance").performClick();
    Intent insurance = TestSupport.next(types);
    NPUtilityDetails form = billForm(TestSupport.open(NPOtherUtilityService.class, insurance), "LIC of India");
    // No fetch for these services: the amount is typed and paid at once.
    assertEquals(View.GONE, form.findViewById(IdRes.npverify_btn).getVisibility());
    field(form, "CN").setText("550012345678");
    field(form, "AMT").setText("2500");
    form.findViewById(IdRes.nprecharge_btn).performClick();
    TestSupport.awaitDialog("Bill of Rs 2500.00 for 550012345678 paid");
    assertEquals(2500.0, balance(), 0.001);

    NPOtherUtilitytransactionReport filter = menuReport(np, R.string.otherutilityreport, NPOtherUtilitytransactionReport.class);
    filter.findViewById(IdRes.btn_walletreport).performClick();
    NPOtherSerreport rows = TestSupport.open(NPOtherSerreport.class, TestSupport.next(filter));
    View paid = listRow(rows, R.id.list_serReport, "550012345678");
    assertTrue(shows(paid, "2500.00") && shows(paid, "LIC of India") && shows(paid, "Success"));
    // The row's receipt, printed from the page it loads.
    paid.findViewById(IdRes.nps_btn_show).performClick();
    String page = TestSupport.Pages.last;
    assertTrue(page.contains(">" + NpUtility.of(server).txns.get(0).trnId + "<") && page.contains(">550012345678<") && page.contains(">Success<"));

    // Once stored, the services can be searched by name.
    NPOtherUtilityService again = TestSupport.open(NPOtherUtilityService.class, insurance);
    ((SearchView) shadowOf(again).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery("hdfc", false);
    assertEquals(Arrays.asList("HDFC Life"), AepsModuleTest.rows((RecyclerView) again.findViewById(IdRes.categorylistrv)));
  }

  @Test
  public void walletTransferIsConfirmedWithTheCustomersOtpAndReported() {
    NPHomePage np = AepsModuleTest.npHome();
    NPWallet wallet = menu(np, R.string.wallet, NPWallet.class);
    ((EditText) wallet.findViewById(IdRes.npet_walletmobile)).setText("9812345678");
    ((EditText) wallet.findViewById(IdRes.npet_walletamount)).setText("700");
    wallet.findViewById(IdRes.npaddmoney_btn).performClick();
    TestSupport.until(() -> wallet.dialog != null && wallet.dialog.isShowing());
    String otp = server.lastSms("9812345678").replaceAll("^OTP (\\d+).*", "$1");
    ((EditText) wallet.dialog.findViewById(R.id.et_otp)).setText(otp);
    wallet.dialog.findViewById(R.id.btn_submit).performClick();
    TestSupport.awaitDialog("Mobile No. : 9812345678");
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Rs 700.00 sent to wallet 9812345678");
    assertEquals(4300.0, balance(), 0.001);

    NPWalletReport filter = menuReport(np, R.string.walletreport, NPWalletReport.class);
    filter.findViewById(IdRes.btn_walletreport).performClick();
    NPWalletrptlist rows = TestSupport.open(NPWalletrptlist.class, TestSupport.next(filter));
    assertTrue(shows(listRow(rows, IdRes.list_walletReport, "9812345678"), "700.00"));
  }

  @Test
  public void paytmUpiActivationIsChargedAndReported() {
    NPHomePage np = AepsModuleTest.npHome();
    NP_PaytmUPIActivity upi = menu(np, R.string.paytmupi, NP_PaytmUPIActivity.class);
    upi.nameField.setText("Meena Rao");
    upi.mobileField.setText("9898989898");
    upi.payButton.performClick();
    TestSupport.awaitDialog("UPI activation link sent to 9898989898");
    assertEquals(4990.0, balance(), 0.001);

    NPPaytmUPIReport filter = menuReport(np, R.string.np_paytmupirpt, NPPaytmUPIReport.class);
    filter.findViewById(IdRes.btn_walletreport).performClick();
    NPUPIPaytm_rptlist rows = TestSupport.open(NPUPIPaytm_rptlist.class, TestSupport.next(filter));
    assertTrue(shows(listRow(rows, R.id.list_upipaytmReport, "Meena Rao"), "9898989898"));
  }

  @Test
  public void transfersRefuseBadInputAndAWrongOtp() {
    NPHomePage np = AepsModuleTest.npHome();
    NPWallet wallet = menu(np, R.string.wallet, NPWallet.class);
    EditText mobile = wallet.findViewById(IdRes.npet_walletmobile);
    mobile.setText("98123");
    ((EditText) wallet.findViewById(IdRes.npet_walletamount)).setText("700");
    wallet.findViewById(IdRes.npaddmoney_btn).performClick();
    assertEquals(wallet.getString(R.string.nppls_validmobileno), String.valueOf(mobile.getError()));
    assertEquals(0, HomeTest.requests("NPWA_EPPWSendOTP"));
    mobile.setText("9812345678");
    wallet.findViewById(IdRes.npaddmoney_btn).performClick();
    TestSupport.until(() -> wallet.dialog != null && wallet.dialog.isShowing());
    ((EditText) wallet.dialog.findViewById(R.id.et_otp)).setText("000000");
    wallet.dialog.findViewById(R.id.btn_submit).performClick();
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Invalid OTP");

    NP_PaytmUPIActivity upi = menu(np, R.string.paytmupi, NP_PaytmUPIActivity.class);
    upi.mobileField.setText("9898989898");
    upi.payButton.performClick();
    TestSupport.awaitDialog(upi.getString(R.string.np_plsentercustname));

    NPIPCreditCardActivity card = menu(np, R.string.txt_npipcreditcard, NPIPCreditCardActivity.class);
    card.cardNumberInput.setText("4111 1111");
    card.findViewById(R.id.btn_npsumbit).performClick();
    TestSupport.awaitDialog(card.getString(R.string.npplsentercradnolength));
    card.cardNumberInput.setText("6011000011112222");
    card.nameInput.setText("Vijay Kumar");
    card.mobileInput.setText("9876512345");
    card.amountInput.setText("1200");
    card.findViewById(R.id.btn_npsumbit).performClick();
    TestSupport.awaitDialog("Card number 6011000011112222 is not supported");
    assertEquals(0, HomeTest.requests("NPWA_PayTMUPIACT"));
    assertEquals(5000.0, balance(), 0.001);
  }

  @Test
  public void creditCardBillIsPaidAndReported() {
    NPHomePage np = AepsModuleTest.npHome();
    NPIPCreditCardActivity card = menu(np, R.string.txt_npipcreditcard, NPIPCreditCardActivity.class);
    card.cardNumberInput.setText("4111111111111111");
    card.nameInput.setText("Vijay Kumar");
    card.mobileInput.setText("9876512345");
    card.amountInput.setText("1200");
    card.findViewById(R.id.btn_npsumbit).performClick();
    TestSupport.awaitDialog("Card Info : HDFC Bank Visa credit card");
    assertEquals(5000.0, balance(), 0.001);
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Rs 1200.00 paid to HDFC Bank card XXXX1111");
    assertEquals(3800.0, balance(), 0.001);
    assertEquals("", card.amountInput.getText().toString());

    NP_IPCreditcardReport filter = menuReport(np, R.string.np_creditippayrpt, NP_IPCreditcardReport.class);
    filter.findViewById(IdRes.btn_npcreditreport).performClick();
    NPCreditReportList rows = TestSupport.open(NPCreditReportList.class, TestSupport.next(filter));
    assertTrue(shows(listRow(rows, IdRes.list_walletReport, "9876512345"), "HDFC Bank"));
  }

  @Test
  public void creditCardBillWithADecimalAmountAsksForACorrectAmount() {
    NPIPCreditCardActivity card = menu(AepsModuleTest.npHome(), R.string.txt_npipcreditcard, NPIPCreditCardActivity.class);
    card.cardNumberInput.setText("4111111111111111");
    card.nameInput.setText("Vijay Kumar");
    card.mobileInput.setText("9876512345");
    card.amountInput.setText("1200.50");
    card.findViewById(R.id.btn_npsumbit).performClick();
    TestSupport.awaitDialog(card.getString(R.string.np_plsentercrectamnt));
    assertEquals(0, HomeTest.requests("NPWA_IPCCBillRequest"));
  }
}
