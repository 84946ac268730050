package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dradazo.Fragment.HomeFragment;
import com.dradazo.Fragment.ProfileFragment;
import com.dradazo.Fragment.ReportFragment;
import com.dradazo.Fragment.SupportFragment;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class HomeTest {

  /** Logs in for real and opens the HomePage the login started, with its first tab shown. */
  static HomePage home(String userId, String password) {
    HomePage home = TestSupport.open(HomePage.class, TestSupport.logIn(userId, password));
    // The page asks for the state list as it opens; its toast comes before the test's own steps.
    TestSupport.until(() -> CoreTest.rows("StateInfo") > 0);
    return home;
  }

  static Fragment tab(HomePage home) {
    return home.getSupportFragmentManager().findFragmentById(ViewIds.container_frag);
  }

  /** Lays the list out tall enough for every tile to be bound, and returns the tiles in order. */
  static List<View> tiles(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    List<View> out = new ArrayList<>();
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
      out.add(list.findViewHolderForAdapterPosition(i).itemView);
    }
    return out;
  }

  static String title(View tile) {
    return ((TextView) tile.findViewById(ViewIds.item_text)).getText().toString();
  }

  static int requests(String method) {
    int n = 0;
    synchronized (backend.Backend.state().requests) {
      for (backend.Request r : backend.Backend.state().requests) if (r.method.equalsIgnoreCase(method)) n++;
    }
    return n;
  }

  @Test
  public void retailerSeesBalanceNewsAndPermittedTiles() {
    HomePage home = home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) tab(home);
    assertEquals("Sharma Mobile Store", BasePage.titleView.getText().toString());
    assertEquals("\u20b95000.00", BasePage.homeBalanceView.getText().toString().replace("\t", ""));
    assertEquals("\u20b90.00", f.tvOutstanding.getText().toString());
    assertEquals("\u20b90.00", f.tvCommission.getText().toString());
    TestSupport.until(() -> f.footerText.getText().toString().contains("BBPS bill payments are now available"));
    assertEquals(View.VISIBLE, f.et_search.getVisibility());

    List<String> recharge = new ArrayList<>();
    for (View t : tiles(f.home_recycler_top)) recharge.add(title(t));
    assertTrue(recharge.contains(home.getString(StringResourceIds.lbl_prepaid)));
    assertTrue(recharge.contains(home.getString(StringResourceIds.lbl_dth)));
    assertEquals(View.VISIBLE, f.cv_aeps.getVisibility());
    assertEquals(home.getString(StringResourceIds.aeps), title(tiles(f.aepsRecyclerView).get(0)));
  }

  @Test
  public void distributorSeesMemberAndTopupTiles() {
    HomePage home = home("DT1001", "Distri123");
    HomeFragment f = (HomeFragment) tab(home);
    assertEquals(View.GONE, f.et_search.getVisibility());
    assertEquals(View.VISIBLE, f.memtxt.getVisibility());
    List<String> members = new ArrayList<>();
    for (View t : tiles(f.home_recycler_top)) members.add(title(t));
    assertEquals(home.getString(StringResourceIds.txt_Registration), members.get(0));
    assertEquals(home.getString(StringResourceIds.lbl_memberlst), members.get(1));
    assertEquals(home.getString(StringResourceIds.cmn_add_balance), title(tiles(f.home_recycler).get(0)));
  }

  /** What a tap on each tile title does: a screen, a toast, a dialog or a request to the back-end. */
  static Map<String, String> expected(HomePage home) {
    Map<String, String> m = new HashMap<>();
    String grid = OperatorGrid.class.getName();
    int[] operatorGrid = {StringResourceIds.electricity, StringResourceIds.lbl_postpaid_bill, StringResourceIds.creditcard2,
        StringResourceIds.otherutility, StringResourceIds.internet, StringResourceIds.lbl_landline, StringResourceIds.gas,
        StringResourceIds.eductionfess, StringResourceIds.cabletv, StringResourceIds.housingsociety, StringResourceIds.municipaltaxes,
        StringResourceIds.hospital, StringResourceIds.municipalservices, StringResourceIds.subscriptionservices,
        StringResourceIds.broadbandbill, StringResourceIds.entertainment, StringResourceIds.loanrepayment, StringResourceIds.loanInstall,
        StringResourceIds.creditcard, StringResourceIds.insurancepayment, StringResourceIds.lbl_waterbill, StringResourceIds.prepaidMeter,
        StringResourceIds.Rental, StringResourceIds.Donation, StringResourceIds.agentCollection, StringResourceIds.dailyBooking,
        StringResourceIds.emi, StringResourceIds.fasttag};
    for (int id : operatorGrid) m.put(home.getString(id), grid);
    Object[][] rows = {
        {StringResourceIds.lbl_prepaid, Prepaid.class}, {StringResourceIds.lbl_dth, DTH.class},
        {StringResourceIds.lbl_postpaid, Postpaid.class}, {StringResourceIds.bbps_pg, AllMenuActivity.class},
        {StringResourceIds.lic, com.norvalia.OSerDynamicDetail.class}, {StringResourceIds.txt_complaint_status, ComplaintStatus.class},
        {StringResourceIds.txt_complaint, ComplaintRegister.class}, {StringResourceIds.insurance, Insurance.class},
        {StringResourceIds.dth_activation, DTHActivation_connection.class}, {StringResourceIds.onlinewallet, ADDMoneyRoboticsActivity.class},
        {StringResourceIds.onlinetopup, com.dradazo.RZPG.RZPGOnlineTopup.class}, {StringResourceIds.zackPay, "com.dradazo.PGCMNActivity"},
        {StringResourceIds.mtransfer, MoneyTransferHome.class}, {StringResourceIds.mtransfer2, MoneyTransferHome.class},
        {StringResourceIds.w2wTrans, W2WRTMemberList.class}, {StringResourceIds.scanpay, ScanQRBarcodeActivity.class},
        {StringResourceIds.ecommerce, com.ecommerce.modulelib.EcommHomePage.class},
        {StringResourceIds.gift_card, com.dradazo.giftCard.AllVoucherActivity.class}, {StringResourceIds.aeps_settelment, AEPSSettlement.class},
        {StringResourceIds.setting, settingList.class}, {StringResourceIds.selfbamklist, SelfBankMaster.class},
        {StringResourceIds.txt_addmoney_app, RPPGActivity.class},
        {StringResourceIds.aeps, "toast:Coming Soon..."}, {StringResourceIds.mpos, "toast:Coming Soon"},
        {StringResourceIds.cms, "toast:Services Available On The Website."}, {StringResourceIds.PANCard, "toast:Services Available On The Website."},
        {StringResourceIds.bus_st, "toast:Services Available On The Website"}, {StringResourceIds.flightbooking, "toast:Services Available On The Website"},
        {StringResourceIds.train, "toast:Services Available On The Website"}, {StringResourceIds.hotelbooking, "toast:Services Available On The Website"},
        {StringResourceIds.live_services, "request:NWLA_GetAccessKey"}, {StringResourceIds.live_aeps, "request:NWLA_GetAccessKey"},
        {StringResourceIds.live_aaadhaar, "request:NWLA_GetAccessKey"}, {StringResourceIds.live_cc_bill, "request:NWLA_GetAccessKey"},
        {StringResourceIds.live_bbps, "request:NWLA_GetAccessKey"}, {StringResourceIds.novUpiCollect, "request:NWLA_GetAccessKey"},
        {StringResourceIds.aeps2, "request:AEPSParameter"}, {StringResourceIds.matm, "request:FNAEPS_Get2FAStatus"},
        {StringResourceIds.adharpay, "request:FNAEPS_Get2FAStatus"}, {StringResourceIds.contactus, "dialog:Number : 9800000000"},
        {StringResourceIds.gPlayCard, "dialog:Service Not Found!"}, {StringResourceIds.cmn_add_balance, "nothing"},
        // distributor grid (AdapterHomeIcon)
        {StringResourceIds.txt_Registration, Registration.class}, {StringResourceIds.lbl_memberlst, MemberList.class},
        {StringResourceIds.moutstanding, "request:GetMemberOutstanding"}, {StringResourceIds.txt_topup, TopupTransfer.class},
        {StringResourceIds.txt_mdebit, memberdebit.class}, {StringResourceIds.trnstatus, TransactionStatus.class},
        {StringResourceIds.txt_voucher, VoucherEntry.class}, {StringResourceIds.txt_vouchersummary, VoucherReportsInput.class},
        {StringResourceIds.topuprequestlist, "request:GetTopupRequestList"}};
    for (Object[] row : rows) {
      String title = home.getString((Integer) row[0]);
      if (!m.containsKey(title)) m.put(title, row[1] instanceof Class ? ((Class<?>) row[1]).getName() : (String) row[1]);
    }
    return m;
  }

  /** Taps every tile of the lists and checks each does what its title names. */
  static void tapAll(HomePage home, List<RecyclerView> lists) {
    Map<String, String> expected = expected(home);
    for (RecyclerView list : lists) {
      for (View tile : tiles(list)) {
        String title = title(tile);
        String want = expected.containsKey(title) ? expected.get(title) : "toast:Coming Soon...";
        String method = want.startsWith("request:") ? want.substring(8) : "";
        int before = requests(method);
        shadowOf(home).clearNextStartedActivities();
        ShadowToast.reset();
        ShadowDialog.reset();
        tile.performClick();
        ShadowLooper.idleMainLooper();
        if (want.startsWith("toast:")) {
          assertEquals(title, want.substring(6), ShadowToast.getTextOfLatestToast());
        } else if (want.startsWith("request:")) {
          try {
            TestSupport.until(() -> requests(method) > before);
          } catch (AssertionError e) {
            throw new AssertionError(title + " sent no " + method + ": " + e.getMessage());
          }
          // The reply is let in before the next tile, so a screen it opens is not taken for the next tile's.
          long replied = System.currentTimeMillis() + 600;
          TestSupport.until(() -> System.currentTimeMillis() > replied);
        } else if (want.startsWith("dialog:")) {
          assertNotNull(title, ShadowDialog.getLatestDialog());
          TextView message = ShadowDialog.getLatestDialog().findViewById(com.norvalia.R.id.dialogMessage);
          assertTrue(title, message.getText().toString().startsWith(want.substring(7)));
        } else if (want.equals("nothing")) {
          assertEquals(title, null, shadowOf(home).getNextStartedActivity());
        } else {
          Intent next = shadowOf(home).getNextStartedActivity();
          assertNotNull(title + " opened nothing", next);
          assertEquals(title, want, next.getComponent().getClassName());
          if (want.equals(OperatorGrid.class.getName()) && !title.equals(home.getString(StringResourceIds.creditcard2))) {
            assertEquals(title, next.getStringExtra("TAG"));
          } else if (want.equals(Prepaid.class.getName())) {
            assertEquals("prepaid", next.getStringExtra("TAG"));
            assertEquals(home.getString(StringResourceIds.prepaidserviceid), next.getStringExtra("serid"));
          }
        }
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
      }
    }
  }

  @Test
  public void everyTileOfBothLayoutsOpensWhatItNames() {
    HomePage retailer = home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) tab(retailer);
    tapAll(retailer, java.util.Arrays.asList(f.home_recycler_top, f.home_recycler_one, f.travel_recycler_view,
        f.home_recycler, f.aepsRecyclerView));
    assertTrue(requests("NWLA_GetAccessKey") > 0);

    HomePage distributor = home("DT1001", "Distri123");
    HomeFragment d = (HomeFragment) tab(distributor);
    tapAll(distributor, java.util.Arrays.asList(d.home_recycler_top, d.home_recycler_one, d.home_recycler));
  }

  @Test
  public void mAtmTileAsksForTheAepsTwoFactorStatus() {
    HomePage home = home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) tab(home);
    for (RecyclerView list : java.util.Arrays.asList(f.home_recycler_top, f.home_recycler_one, f.home_recycler, f.aepsRecyclerView)) {
      for (View tile : tiles(list)) {
        if (!title(tile).equals(home.getString(R.string.mAtm))) continue;
        int before = requests("FNAEPS_Get2FAStatus");
        tile.performClick();
        TestSupport.until(() -> requests("FNAEPS_Get2FAStatus") > before);
        return;
      }
    }
    throw new AssertionError("no Micro ATM tile");
  }

  /** Whether the view shows one of the pictures the back-end answered for those files (a plain colour each). */
  static boolean shows(android.widget.ImageView view, String... files) {
    if (!(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return false;
    int shown = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    synchronized (backend.Backend.state().requests) {
      for (backend.Request r : backend.Backend.state().requests) {
        if (!java.util.Arrays.asList(files).contains(r.method) || !(r.reply instanceof byte[])) continue;
        byte[] served = (byte[]) r.reply;
        if (android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length).getPixel(0, 0) == shown) return true;
      }
    }
    return false;
  }

  @Test
  public void bannerAndAdvertShowThePicturesTheBackEndServes() {
    // A new process: no picture in Glide's memory yet, and the advert not yet shown (it pops up once a
    // process, for a member type below the retailer's: the distributor).
    com.bumptech.glide.Glide.tearDown();
    BaseActivity.isEnabled = true;
    HomePage home = home("DT1001", "Distri123");
    HomeFragment f = (HomeFragment) tab(home);
    android.widget.ImageView advert = ShadowDialog.getLatestDialog().findViewById(ViewIds.ivPopupImg);
    RecyclerView pages = (RecyclerView) f.viewPager.getChildAt(0);
    android.widget.ImageView banner = ((com.norvalia.AdapterLib.ImageViewHolder) pages.getChildViewHolder(pages.getChildAt(0))).imageView;
    TestSupport.until(() -> shows(advert, "PopUpImg.png") && shows(banner, "011.jpg", "012.jpg", "013.jpg", "014.jpg", "015.jpg", "016.jpg"));
  }

  @Test
  public void pendingKycSendsEveryTileToKycUpload() {
    backend.Backend.start();
    backend.Backend.state().byLogin("RT1001").kycDone = false;
    try {
      HomePage home = home("RT1001", "Retail123");
      HomeFragment f = (HomeFragment) tab(home);
      for (RecyclerView list : java.util.Arrays.asList(f.home_recycler_top, f.travel_recycler_view)) {
        for (View tile : tiles(list)) {
          tile.performClick();
          assertEquals(title(tile), New_KYCUpload.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
      }
    } finally {
      backend.Backend.state().byLogin("RT1001").kycDone = true;
    }
  }

  @Test
  public void searchShowsOnlyMatchingTiles() {
    HomePage home = home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) tab(home);
    f.et_search.setText("prep");
    assertEquals(View.VISIBLE, f.searchRecycler.getVisibility());
    assertEquals(View.GONE, f.scrollLayout.getVisibility());
    for (View t : tiles(f.searchRecycler)) assertTrue(title(t), title(t).toLowerCase().contains("prep"));
    f.et_search.setText("");
    assertEquals(View.GONE, f.searchRecycler.getVisibility());
  }

  @Test
  public void refreshShowsTheBalanceTheBackEndHolds() {
    HomePage home = home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) tab(home);
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    backend.Backend.state().credit(m, 250, "Top-up by parent");
    m.outstanding = 120;
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    f.ll_refresh.performClick();
    TestSupport.until(() -> BasePage.homeBalanceView.getText().toString().replace("\t", "").equals("\u20b95250.00"));
    TestSupport.until(() -> f.tvOutstanding.getText().toString().equals("\u20b9120.00"));
    m.balance = 5000;
    m.outstanding = 0;
  }

  @Test
  public void bottomBarSwitchesTabs() {
    HomePage home = home("RT1001", "Retail123");
    ViewGroup bar = home.bottomBarLayout;
    assertEquals(4, bar.getChildCount());
    Class<?>[] tabs = {ReportFragment.class, SupportFragment.class, ProfileFragment.class, HomeFragment.class};
    int[] index = {1, 2, 3, 0};
    for (int i = 0; i < tabs.length; i++) {
      bar.getChildAt(index[i]).performClick();
      ShadowLooper.idleMainLooper();
      assertEquals(tabs[i], tab(home).getClass());
      assertTrue(bar.getChildAt(index[i]).isSelected());
      assertFalse(bar.getChildAt((index[i] + 1) % 4).isSelected());
    }
  }

  @Test
  public void refreshWithoutANetworkSaysSo() {
    HomePage home = home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) tab(home);
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    for (android.net.NetworkInfo n : cm.getAllNetworkInfo()) shadowOf(n).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    f.ll_refresh.performClick();
    TestSupport.awaitDialog(home.getString(StringResourceIds.checkinternet));
  }
}
