package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.StringResourceIds;
import com.nornenix.IdRes;
import com.nornenix.NPHomePage;
import com.nornenix.NPReportList;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The AEPS / utility sub-app (com.nornenix) as the home screen's live-services tile opens it. */
@RunWith(AppTestRunner.class)
public class AepsModuleTest {

  /** The sub-app's home page the live-services tile opens, once its menu is shown. */
  static NPHomePage npHome() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    // The device's last fix, which the tile hands to the sub-app (it closes at once without one).
    com.google.firebase.b.R = "26.9124";
    com.google.firebase.b.S = "75.7873";
    com.google.firebase.b.T = "8.0";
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
}
