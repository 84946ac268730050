package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.NpModule;
import backend.State;

import com.example.commonutils.StringResourceIds;
import com.nornenix.IdRes;
import com.nornenix.NPAEPSReport;
import com.nornenix.NPAadharpayrptlist;
import com.nornenix.NPAdharPayReport;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPSelfBank;
import com.nornenix.NPSettingsList;
import com.nornenix.NPSettlementReport;
import com.nornenix.NPSettlementrptlist;
import com.nornenix.NPReportList;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The AEPS / utility sub-app (com.nornenix) as the home screen's live-services tile opens it. */
@RunWith(AppTestRunner.class)
public class AepsModuleTest {
  private State server;
  private State.Member retailer;
  private NpModule.Agent agent;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
    retailer = server.byLogin("RT1001");
    agent = NpModule.of(server).agent(retailer);
  }

  /** The agent's biometric 2FA registered and today's authentication done. */
  private void authenticated() {
    agent.registered = true;
    agent.authDay = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
  }

  /** Taps the NP menu row with that title and builds the screen it starts. */
  static <T extends Activity> T menu(NPHomePage np, int title, Class<T> type) {
    row((RecyclerView) np.findViewById(IdRes.other_recycler_view), np.getString(title)).performClick();
    return TestSupport.open(type, TestSupport.next(np));
  }

  /**
   * Plays the RD service app: the device info the INFO request asks for, then the PID block of the
   * CAPTURE request that follows, with the given errCode.
   */
  static void fingerprint(Activity screen, String errCode) {
    ShadowActivity shadow = shadowOf(screen);
    ShadowActivity.IntentForResult info = rdRequest(screen);
    assertEquals("in.gov.uidai.rdservice.fp.INFO", ((Intent) info.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    shadow.receiveResult(info.intent, Activity.RESULT_OK, new Intent()
        .putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"Mantra RD service\"/>")
        .putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"MANTRA.MSIPL\" mi=\"MFS100\"><additional_info>SR:2240511</additional_info></DeviceInfo>"));
    ShadowActivity.IntentForResult capture = rdRequest(screen);
    Intent asked = capture.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", asked.getAction());
    assertTrue(asked.getStringExtra("PID_OPTIONS").contains("fCount=\"1\""));
    shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA",
        "<PidData><Resp errCode=\"" + errCode + "\" errInfo=\"" + (errCode.equals("0") ? "Success" : "Capture timed out")
            + "\" fCount=\"1\" fType=\"2\" nmPoints=\"36\" qScore=\"78\"/><Skey ci=\"20250929\">c2tleQ==</Skey><Hmac>aG1hYw==</Hmac>"
            + "<Data type=\"X\">cGlkIGJsb2Nr</Data></PidData>"));
    ShadowLooper.idleMainLooper();
  }

  /** The request the screen last made of the RD service app (taken off the started activities too). */
  static ShadowActivity.IntentForResult rdRequest(Activity screen) {
    shadowOf(screen).getNextStartedActivity();
    return shadowOf(screen).getNextStartedActivityForResult();
  }

  /** The AEPS screen the menu's AEPS row opens once 2FA is done, with its bank list loaded. */
  private static NPAeps aeps() {
    NPHomePage np = npHome();
    NPAeps aeps = menu(np, com.nornenix.R.string.aeps, NPAeps.class);
    TestSupport.until(() -> aeps.getBankItems().size() == 3);
    return aeps;
  }

  /** Types the customer's Aadhaar and mobile numbers, shows the bank section and picks the bank at index (-1: none). */
  private static void customer(Activity screen, String aadhaar, String mobile, int bank) {
    ((EditText) screen.findViewById(IdRes.npet_uid)).setText(aadhaar);
    ((EditText) screen.findViewById(IdRes.npet_mobile)).setText(mobile);
    screen.findViewById(IdRes.npaepsaddmoney_btn).performClick();
    ShadowLooper.idleMainLooper();
    AutoCompleteTextView banks = screen.findViewById(IdRes.bankList);
    if (bank >= 0) banks.getOnItemClickListener().onItemClick(null, null, bank, bank);
    ((CheckBox) screen.findViewById(IdRes.chkAgentConsent)).setChecked(true);
    ((CheckBox) screen.findViewById(IdRes.chkCustomerConsent)).setChecked(true);
    ((Spinner) screen.findViewById(IdRes.npserviceOption)).setSelection(1);
    ShadowLooper.idleMainLooper();
  }

  /** Captures the customer's finger on the AEPS screen and confirms the transaction; the confirmation must show confirm. */
  private static void captureAndConfirm(NPAeps aeps, String confirm) {
    aeps.findViewById(IdRes.buttoncustcap).performClick();
    fingerprint(aeps, "0");
    TestSupport.awaitDialog("Customer Finger Print Data Access Successfully.");
    TestSupport.clickInDialog("Ok");
    aeps.findViewById(IdRes.buttonConfirm).performClick();
    TestSupport.awaitDialog(confirm);
    TestSupport.clickInDialog("OK");
  }

  /** Back from an NP screen to the NP home it starts, once its menu is shown. */
  static NPHomePage back(Activity screen) {
    screen.onBackPressed();
    NPHomePage np = TestSupport.open(NPHomePage.class, TestSupport.next(screen));
    RecyclerView grid = np.findViewById(IdRes.other_recycler_view);
    TestSupport.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
    return np;
  }

  /** The reply the stand-in gave to the last request of that method. */
  private static Object lastReply(String method) {
    synchronized (Backend.state().requests) {
      for (int i = Backend.state().requests.size() - 1; i >= 0; i--) {
        if (Backend.state().requests.get(i).method.equalsIgnoreCase(method)) return Backend.state().requests.get(i).reply;
      }
    }
    return null;
  }

  /** The sub-app's home page the live-services tile opens, once its menu is shown. */
  static NPHomePage npHome() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    // The device's last fix, which the tile hands to the sub-app (it closes at once without one).
    com.norvalia.SessionGlobals.latitude = "26.9124";
    com.norvalia.SessionGlobals.longitude = "75.7873";
    com.norvalia.SessionGlobals.accuracy = "8.0";
    shadowOf(home).clearNextStartedActivities();
    HomeServicesTest.tile(home, StringResourceIds.live_services).performClick();
    NPHomePage np = TestSupport.open(NPHomePage.class, TestSupport.next(home));
    RecyclerView grid = np.findViewById(IdRes.other_recycler_view);
    TestSupport.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
    return np;
  }

  /** The rows' texts of a list, laid out. */
  static List<String> rows(RecyclerView list) {
    List<String> out = new ArrayList<>();
    for (View row : HomeTest.tiles(list)) out.add(((TextView) row.findViewById(IdRes.item_text)).getText().toString());
    return out;
  }

  static View row(RecyclerView list, String text) {
    for (View row : HomeTest.tiles(list)) {
      if (shows(row, text)) return row;
    }
    throw new AssertionError("no row " + text);
  }

  static boolean shows(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  @Test
  public void menuShowsTheMembersRights() {
    NPHomePage np = npHome();
    RecyclerView grid = np.findViewById(IdRes.other_recycler_view);
    List<String> titles = rows(grid);
    assertEquals(np.getString(com.nornenix.R.string.utility), titles.get(0));
    assertEquals(np.getString(com.nornenix.R.string.npsettings), titles.get(titles.size() - 1));
  }

  @Test
  public void utilityServicesListWhatTheBackEndSentAndAreKept() {
    NPHomePage np = npHome();
    int asked = HomeTest.requests("NPWA_GetServiceList");
    RecyclerView grid = np.findViewById(IdRes.other_recycler_view);
    row(grid, np.getString(com.nornenix.R.string.utility)).performClick();
    NPUtilityCategory category = TestSupport.open(NPUtilityCategory.class, TestSupport.next(np));
    RecyclerView types = category.findViewById(IdRes.categorylistrv);
    TestSupport.until(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);
    assertEquals(Arrays.asList("Electricity", "Water", "Gas"), rows(types));

    row(types, "Electricity").performClick();
    Intent next = TestSupport.next(category);
    assertEquals("1", next.getStringExtra("sertype"));
    NPUtilityService services = TestSupport.open(NPUtilityService.class, next);
    RecyclerView list = services.findViewById(IdRes.categorylistrv);
    TestSupport.until(() -> list.getAdapter() != null);
    // BEST is switched off on the back-end (UB 0), so the screen leaves it out.
    assertEquals(Arrays.asList("Maharashtra State Electricity", "Tata Power Mumbai"), rows(list));
    assertEquals(asked + 1, HomeTest.requests("NPWA_GetServiceList"));

    // The services are stored: the next visit lists them without asking the back-end.
    NPUtilityService again = TestSupport.open(NPUtilityService.class, next);
    assertEquals(Arrays.asList("Maharashtra State Electricity", "Tata Power Mumbai"),
        rows((RecyclerView) again.findViewById(IdRes.categorylistrv)));
    assertEquals(asked + 1, HomeTest.requests("NPWA_GetServiceList"));
  }

  @Test
  public void utilityReportOffersTheBackEndsOperators() {
    NPHomePage np = npHome();
    int asked = HomeTest.requests("NPWA_GetServiceList");
    row((RecyclerView) np.findViewById(IdRes.other_recycler_view), np.getString(com.nornenix.R.string.report)).performClick();
    NPReportList reports = TestSupport.open(NPReportList.class, TestSupport.next(np));
    row((RecyclerView) reports.findViewById(IdRes.other_recycler_view), reports.getString(com.nornenix.R.string.utilityreport)).performClick();
    NPUtilitytransactionReport report = TestSupport.open(NPUtilitytransactionReport.class, TestSupport.next(reports));
    // Nothing stored yet: the screen says so and fetches the utility services (OU 0) as operators.
    TestSupport.until(() -> report.operatorList.size() > 0);
    List<String> names = new ArrayList<>();
    for (Object o : report.operatorList) names.add(((com.nornenix.BeansLib.OperatorBean) o).serviceName);
    assertEquals(Arrays.asList("Maharashtra State Electricity", "Tata Power Mumbai", "Delhi Jal Board", "Mahanagar Gas"), names);
    assertEquals(asked + 1, HomeTest.requests("NPWA_GetServiceList"));
  }

  @Test
  public void pendingTwoFactorIsRegisteredAndAuthenticatedBeforeAepsOpens() {
    NPHomePage np = npHome();
    NPAepsFAAuthentication fa = menu(np, com.nornenix.R.string.aeps, NPAepsFAAuthentication.class);
    // Never registered: the 2FA screen opens on registration (Method 10) with the agent's numbers.
    assertTrue(TestSupport.dialogText().contains("Agent 2FA Registration is pending"));
    TestSupport.clickInDialog("Ok");
    assertEquals(retailer.mobile, ((TextView) fa.findViewById(IdRes.npet_mobile)).getText().toString());
    fa.getServiceOptionSpinner().setSelection(1);
    ShadowLooper.idleMainLooper();
    fa.findViewById(IdRes.buttonConfirm).performClick();
    fingerprint(fa, "0");
    TestSupport.awaitDialog("Please Confirm Authentication");
    TestSupport.clickInDialog("OK");
    TestSupport.awaitDialog("Agent 2FA registration successful");
    assertTrue(agent.registered);
    // OK goes on to the day's authentication (Method 11) with the same capture, then to AEPS.
    TestSupport.clickInDialog("OK");
    TestSupport.awaitDialog("Agent 2FA authentication successful");
    TestSupport.clickInDialog("OK");
    assertEquals(NPAeps.class.getName(), TestSupport.next(fa).getComponent().getClassName());
    assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()), agent.authDay);
  }

  @Test
  @Config(shadows = TestSupport.Pages.class)
  public void cashWithdrawalCreditsTheAepsWalletAndTheAepsReportListsIt() {
    authenticated();
    NPAeps aeps = aeps();
    customer(aeps, "234567890123", "9812300001", 0);
    aeps.getAmountInput().setText("500");
    captureAndConfirm(aeps, "Amount : 500");
    TestSupport.awaitDialog("Cash withdrawal of Rs 500.00 successful");
    NpModule.Customer kamla = NpModule.of(server).customers.get(0);
    assertEquals(11500, kamla.balance, 0.001);
    assertEquals(500, agent.wallet, 0.001);
    assertEquals(5000, retailer.balance, 0.001);
    // Yes asks for the receipt of the transaction.
    TestSupport.clickInDialog("Yes");
    TestSupport.until(() -> lastReply("NPWA_AEPSTrnRecData") != null);
    String trnId = NpModule.of(server).aepsTxns.get(0).trnId;
    assertTrue(lastReply("NPWA_AEPSTrnRecData").toString().contains("TRNID=" + trnId));

    NPReportList reports = menu(back(aeps), com.nornenix.R.string.report, NPReportList.class);
    row((RecyclerView) reports.findViewById(IdRes.other_recycler_view), reports.getString(com.nornenix.R.string.aepsreport)).performClick();
    NPAEPSReport report = TestSupport.open(NPAEPSReport.class, TestSupport.next(reports));
    report.findViewById(IdRes.btn_walletreport).performClick();
    NPAadharpayrptlist list = TestSupport.open(NPAadharpayrptlist.class, TestSupport.next(report));
    List<View> rows = HomeTest.tiles((RecyclerView) list.findViewById(IdRes.list_walletReport));
    assertEquals(1, rows.size());
    assertTrue(shows(rows.get(0), trnId));
    assertTrue(shows(rows.get(0), "500.00") && shows(rows.get(0), "9812300001"));
    // The row's receipt, printed from the page it loads.
    TestSupport.Pages.last = null;
    rows.get(0).findViewById(IdRes.npbtn_show).performClick();
    String page = TestSupport.Pages.last;
    assertTrue(page.contains(trnId) && page.contains(retailer.firmName) && page.contains("9812300001") && page.contains("500.0<"));
  }

  @Test
  public void balanceEnquiryAndMiniStatementOfTheCustomer() {
    authenticated();
    NPAeps aeps = aeps();
    customer(aeps, "234567890123", "9812300001", 0);
    ((Spinner) aeps.findViewById(IdRes.sp_trntype)).setSelection(1);
    ShadowLooper.idleMainLooper();
    captureAndConfirm(aeps, "Balance Enquiry");
    TestSupport.awaitDialog("Available balance Rs 12000.00");
    TestSupport.clickInDialog("No");

    ((Spinner) aeps.findViewById(IdRes.sp_trntype)).setSelection(2);
    ShadowLooper.idleMainLooper();
    captureAndConfirm(aeps, "Mini Statement");
    // The statement comes back as the receipt page, and the form starts over.
    TestSupport.until(() -> aeps.transactionType.equals("2"));
    assertTrue(String.valueOf(lastReply("AEPS1Service.ashx")).contains("ATM WDL JAIPUR"));
    assertEquals(Arrays.asList("BE", "MS"), Arrays.asList(NpModule.of(server).aepsTxns.get(0).type, NpModule.of(server).aepsTxns.get(1).type));
    assertEquals(12000, NpModule.of(server).customers.get(0).balance, 0.001);
  }

  @Test
  public void aadhaarPayTakesTheCustomersMoneyIntoTheAepsWallet() {
    authenticated();
    NPHomePage np = npHome();
    NPAdharpay pay = menu(np, com.nornenix.R.string.aadharpay, NPAdharpay.class);
    TestSupport.until(() -> pay.getBankItems().size() == 3);
    customer(pay, "345678901234", "9812300002", 1);
    pay.getAmountField().setText("700");
    ShadowLooper.idleMainLooper();
    pay.findViewById(IdRes.buttonConfirm).performClick();
    fingerprint(pay, "0");
    TestSupport.awaitDialog("Bank : HDFC Bank");
    TestSupport.clickInDialog("OK");
    TestSupport.awaitDialog("Aadhaar pay of Rs 700.00 successful");
    assertEquals(100, NpModule.of(server).customers.get(1).balance, 0.001);
    assertEquals(700, agent.wallet, 0.001);
    assertEquals("AP", NpModule.of(server).aepsTxns.get(0).type);

    TestSupport.clickInDialog("No");
    NPReportList reports = menu(back(pay), com.nornenix.R.string.report, NPReportList.class);
    row((RecyclerView) reports.findViewById(IdRes.other_recycler_view), reports.getString(com.nornenix.R.string.np_aadharpayrpt)).performClick();
    NPAdharPayReport report = TestSupport.open(NPAdharPayReport.class, TestSupport.next(reports));
    report.findViewById(IdRes.btn_walletreport).performClick();
    NPAadharpayrptlist list = TestSupport.open(NPAadharpayrptlist.class, TestSupport.next(report));
    List<View> rows = HomeTest.tiles((RecyclerView) list.findViewById(IdRes.list_walletReport));
    assertEquals(1, rows.size());
    assertTrue(shows(rows.get(0), NpModule.of(server).aepsTxns.get(0).trnId));
  }

  @Test
  public void aepsFormRefusesWhatItChecks() {
    authenticated();
    NPAeps aeps = aeps();
    // No Aadhaar number.
    customer(aeps, "", "9812300001", -1);
    aeps.findViewById(IdRes.buttonConfirm).performClick();
    TestSupport.awaitDialog(aeps.getString(com.nornenix.R.string.plsenteraaharno));
    TestSupport.clickInDialog("Ok");
    // A withdrawal with no bank chosen.
    ((EditText) aeps.findViewById(IdRes.npet_uid)).setText("234567890123");
    aeps.getAmountInput().setText("500");
    aeps.findViewById(IdRes.buttonConfirm).performClick();
    TestSupport.awaitDialog("Please Select Bank");
    TestSupport.clickInDialog("Ok");
    // The RD service app cancelled.
    aeps.findViewById(IdRes.buttoncustcap).performClick();
    ShadowActivity.IntentForResult info = rdRequest(aeps);
    shadowOf(aeps).receiveResult(info.intent, Activity.RESULT_CANCELED, null);
    TestSupport.awaitDialog("Service Discovery Failed!");
    // Only the bank list went out.
    assertEquals(1, HomeTest.requests("AEPS1Service.ashx"));
  }

  @Test
  public void ownBankIsAddedAndTheAepsWalletSettledToItAndReported() {
    agent.wallet = 3000;
    NPHomePage np = npHome();
    NPSelfBank self = menu(np, com.nornenix.R.string.txt_npmybank, NPSelfBank.class);
    TestSupport.until(() -> self.pendingItems.size() == 3 && HomeTest.requests("NPWA_GetAgentBankList") == 1);
    TestSupport.awaitDialog("No bank account added yet");
    TestSupport.clickInDialog("Ok");
    self.bankListView.getOnItemClickListener().onItemClick(null, null, 0, 0);
    ((EditText) self.findViewById(IdRes.edt_npaccountno)).setText("30111222333");
    ((EditText) self.findViewById(IdRes.edt_npifsc)).setText("SBIN0001234");
    self.findViewById(com.nornenix.R.id.btn_npsumbit).performClick();
    TestSupport.awaitDialog("Bank account added successfully");
    RecyclerView mine = self.findViewById(com.nornenix.R.id.rv_bankList);
    TestSupport.until(() -> mine.getAdapter() != null);
    assertTrue(shows(HomeTest.tiles(mine).get(1), "State Bank of India (30111222333)"));

    NPAepsFundsettlemnt settle = menu(back(self), com.nornenix.R.string.txt_npsettlemnet, NPAepsFundsettlemnt.class);
    Spinner banks = settle.findViewById(IdRes.sp_npbanklist);
    TestSupport.until(() -> banks.getAdapter() != null);
    banks.setSelection(1);
    ShadowLooper.idleMainLooper();
    ((EditText) settle.findViewById(IdRes.edt_npsettamt)).setText("1000");
    ((EditText) settle.findViewById(IdRes.edt_npaccountno)).setText("30111222333");
    settle.findViewById(IdRes.btn_fundnpsettsumbit).performClick();
    TestSupport.awaitDialog("Charge : 5.00");
    TestSupport.clickInDialog("Yes");
    TestSupport.awaitDialog("Settlement of Rs 1000.00 to State Bank of India (30111222333) successful");
    assertEquals(1995, agent.wallet, 0.001);

    NPReportList reports = menu(back(settle), com.nornenix.R.string.report, NPReportList.class);
    row((RecyclerView) reports.findViewById(IdRes.other_recycler_view), reports.getString(com.nornenix.R.string.np_settlemntrpt)).performClick();
    NPSettlementReport report = TestSupport.open(NPSettlementReport.class, TestSupport.next(reports));
    report.findViewById(IdRes.btn_walletreport).performClick();
    NPSettlementrptlist list = TestSupport.open(NPSettlementrptlist.class, TestSupport.next(report));
    List<View> rows = HomeTest.tiles((RecyclerView) list.findViewById(IdRes.list_walletReport));
    assertEquals(1, rows.size());
    assertTrue(shows(rows.get(0), NpModule.of(server).settlements.get(0).utr));
    assertTrue(shows(rows.get(0), "IMPS"));
  }

  @Test
  public void kycRowOpensTheProfileAndRefreshForgetsTheStoredServiceTypes() {
    NPEditeProfile kyc = menu(npHome(), com.nornenix.R.string.txt_npkyc, NPEditeProfile.class);
    NPUtilityCategory category = menu(back(kyc), com.nornenix.R.string.utility, NPUtilityCategory.class);
    RecyclerView types = category.findViewById(IdRes.categorylistrv);
    TestSupport.until(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
    NPSettingsList settings = menu(back(category), com.nornenix.R.string.npsettings, NPSettingsList.class);
    row((RecyclerView) settings.findViewById(IdRes.other_recycler_view), settings.getString(com.nornenix.R.string.nprefresh)).performClick();
    assertEquals(settings.getString(com.nornenix.R.string.nprefresh) + "Successfully", ShadowToast.getTextOfLatestToast());
    // The stored service types are gone: the utility screen asks the back-end for them again.
    menu(back(settings), com.nornenix.R.string.utility, NPUtilityCategory.class);
    TestSupport.until(() -> HomeTest.requests("NPWA_GetServiceTypeList") == 2);
  }

  @Test
  public void aadhaarPayAmountMayStartWithAPoint() {
    authenticated();
    NPAdharpay pay = menu(npHome(), com.nornenix.R.string.aadharpay, NPAdharpay.class);
    pay.getAmountField().setText(".");
    pay.getAmountField().setText(".5");
    assertEquals(".5", pay.getAmountField().getText().toString());
  }

  @Test
  public void aadhaarPayPreselectsTheRdDeviceChosenBefore() {
    authenticated();
    NPAdharpay pay = menu(npHome(), com.nornenix.R.string.aadharpay, NPAdharpay.class);
    ((Spinner) pay.findViewById(IdRes.npserviceOption)).setSelection(2);
    ShadowLooper.idleMainLooper();
    NPAdharpay again = menu(back(pay), com.nornenix.R.string.aadharpay, NPAdharpay.class);
    assertEquals(2, ((Spinner) again.findViewById(IdRes.npserviceOption)).getSelectedItemPosition());
  }

  @Test
  public void cashWithdrawalAmountMayStartWithAPoint() {
    authenticated();
    NPAeps aeps = aeps();
    aeps.getAmountInput().setText(".");
    aeps.getAmountInput().setText(".5");
    assertEquals(".5", aeps.getAmountInput().getText().toString());
  }

  @Test
  public void failedFingerCaptureIsNotTakenAsTheCustomers() {
    authenticated();
    NPAeps aeps = aeps();
    customer(aeps, "234567890123", "9812300001", 0);
    aeps.findViewById(IdRes.buttoncustcap).performClick();
    fingerprint(aeps, "700");
    TestSupport.awaitDialog("Capture timed out");
    assertEquals("", aeps.pidData);
  }

  /** The intent the live-services tile starts the sub-app with. */
  private static Intent tileIntent() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    com.norvalia.SessionGlobals.latitude = "26.9124";
    com.norvalia.SessionGlobals.longitude = "75.7873";
    com.norvalia.SessionGlobals.accuracy = "8.0";
    shadowOf(home).clearNextStartedActivities();
    HomeServicesTest.tile(home, StringResourceIds.live_services).performClick();
    return TestSupport.next(home);
  }

  @Test
  public void subAppWithoutAColourClosesTheSessionWithoutCrashing() {
    Intent intent = tileIntent();
    intent.removeExtra("Colour");
    NPHomePage np = TestSupport.open(NPHomePage.class, intent);
    TestSupport.until(np::isFinishing);
    assertEquals("Please provide Colour", shadowOf(np).getResultIntent().getStringExtra("msg"));
  }
}
