package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dradazo.Fragment.HomeFragment;
import com.example.commonutils.StringResourceIds;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home screen's pop-up and the services its tiles fetch from the back-end (AEPS, live services, eTrav, 2FA). */
@RunWith(AppTestRunner.class)
public class HomeServicesTest {

  /** The tile of the retailer's home tab titled with the string id. */
  static View tile(HomePage home, int titleId) {
    HomeFragment f = (HomeFragment) HomeTest.tab(home);
    for (RecyclerView list : Arrays.asList(f.home_recycler_top, f.home_recycler_one, f.travel_recycler_view, f.home_recycler, f.aepsRecyclerView)) {
      for (View t : HomeTest.tiles(list)) if (HomeTest.title(t).equals(home.getString(titleId))) return t;
    }
    throw new AssertionError("no tile " + home.getString(titleId));
  }

  /**
   * A tile the home adapter routes but no menu lists (AEPS2, MATM): the adapter with that one tile,
   * laid out on the home screen.
   */
  static View unlisted(HomePage home, int titleId) {
    com.norvalia.BeansLib.NamedValue item = new com.norvalia.BeansLib.NamedValue();
    item.name = home.getString(titleId);
    item.count = com.example.commonutils.CommonIds.aeps;
    java.util.ArrayList<com.norvalia.BeansLib.NamedValue> items = new java.util.ArrayList<>();
    items.add(item);
    RecyclerView list = new RecyclerView(home);
    list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(home));
    list.setAdapter(new com.dradazo.adapter.AdapterHomeTopIcon(home, items));
    return HomeTest.tiles(list).get(0);
  }

  static Intent started(HomePage home) {
    return TestSupport.next(home);
  }

  @Test
  public void advertisementPopsUpAtStartAndCloses() {
    // The pop-up belongs to the member types above retailer (MTYPE below RTMTYPE).
    HomePage home = HomeTest.home("DT1001", "Distri123");
    Dialog popup = null;
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(ViewIds.ivPopupImg) != null) popup = d;
    assertNotNull("no advertisement pop-up", popup);
    assertTrue(popup.isShowing());
    popup.findViewById(ViewIds.ivcancel).performClick();
    assertTrue(!popup.isShowing());
  }

  @Test
  public void aeps2OpensThePaymentScreenWithTheBackEndsParameters() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    shadowOf(home).clearNextStartedActivities();
    unlisted(home, StringResourceIds.aeps2).performClick();
    Intent next = started(home);
    assertEquals(in.co.eko.ekopay.EkoPayActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(m.memberCode, next.getStringExtra("user_code"));
    assertEquals(m.firmName, next.getStringExtra("partner_name"));
    assertEquals(m.mobile, next.getStringExtra("initiator_id"));
    assertEquals("DK" + m.memberId, next.getStringExtra("developer_key"));
    assertEquals("aeps", next.getStringExtra("product"));
  }

  @Test
  public void liveServiceOpensNovityPayWithTheAccessKey() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    shadowOf(home).clearNextStartedActivities();
    tile(home, StringResourceIds.live_services).performClick();
    Intent next = started(home);
    assertEquals(com.nornenix.NPHomePage.class.getName(), next.getComponent().getClassName());
    String key = next.getStringExtra("accesskey");
    assertEquals(m, backend.Home.of(backend.Backend.state()).accessKeys.get(key));
    assertTrue(next.getStringExtra("sesionkey").startsWith("S" + m.memberId + "-"));
    assertEquals(home.getString(com.example.commonutils.CommonStrings.app_name), next.getStringExtra("app_name"));
  }

  @Test
  public void etravOpensTheBackEndsLinkInChrome() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    shadowOf(home).clearNextStartedActivities();
    home.onPageControl(home.getString(StringResourceIds.etrav));
    Intent next = started(home);
    assertEquals(Intent.ACTION_VIEW, next.getAction());
    assertEquals("com.android.chrome", next.getPackage());
    assertEquals("https://" + backend.Backend.state().website + "/etrav/Login.aspx?uid=" + m.memberCode + "&mob=" + m.mobile,
        next.getDataString());
  }

  @Test
  public void twoFactorStatusIsReadQuietly() throws Exception {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    backend.State.Member m = backend.Backend.state().byLogin("RT1001");
    backend.Home.of(backend.Backend.state()).twoFactorDone.add(m);
    try {
      View matm = unlisted(home, StringResourceIds.matm);
      RecyclerView list = (RecyclerView) matm.getParent();
      java.lang.reflect.Field tfas = list.getAdapter().getClass().getDeclaredField("tfas");
      tfas.setAccessible(true);
      ShadowToast.reset();
      shadowOf(home).clearNextStartedActivities();
      matm.performClick();
      TestSupport.until(() -> {
        try {
          return "1".equals(tfas.get(list.getAdapter()));
        } catch (IllegalAccessException e) {
          throw new AssertionError(e);
        }
      });
      assertEquals("0", com.norvalia.SessionGlobals.statusCode);
      assertNull(ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(home).getNextStartedActivity());
    } finally {
      backend.Home.of(backend.Backend.state()).twoFactorDone.remove(m);
    }
  }
}
