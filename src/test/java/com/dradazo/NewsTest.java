package com.dradazo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dradazo.Fragment.HomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class NewsTest {

  static String row(ListView list, int i, int textId) {
    return ((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString();
  }

  @Test
  public void notificationsListTheBackEndNews() {
    TestSupport.logIn("RT1001", "Retail123");
    NotificationList notifications = TestSupport.open(NotificationList.class, new Intent());
    TestSupport.until(() -> notifications.notificationList.getAdapter() != null
        && notifications.notificationList.getAdapter().getCount() == 2);
    assertEquals(backend.Home.of(backend.Backend.state()).news.get(0), row(notifications.notificationList, 0, android.R.id.text1));
  }

  @Test
  public void tickerShowsTheNewsAndALiveNewsBroadcastReachesTheHomeFooter() {
    HomePage home = HomeTest.home("RT1001", "Retail123");
    HomeFragment f = (HomeFragment) HomeTest.tab(home);
    TestSupport.until(() -> BaseActivity.newsList != null && BaseActivity.newsList.size() == 2);
    NewsTickerActivity ticker = TestSupport.open(NewsTickerActivity.class, new Intent());
    assertEquals(2, ticker.tickerList.getAdapter().getCount());
    assertEquals(backend.Home.of(backend.Backend.state()).news.get(1), row(ticker.tickerList, 1, R.id.textView2));

    LocalBroadcastManager.getInstance(home).sendBroadcast(
        new Intent("home_bal_update").putExtra("isNews", true).putExtra("news", "Server maintenance tonight"));
    TestSupport.until(() -> f.footerText.getText().toString().equals("Server maintenance tonight"));
  }
}
