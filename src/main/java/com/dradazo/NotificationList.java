/*
 * Opens the notification screen on the shared report-list layout. It writes the title straight
 * onto BasePage.titleView, hides the other title-bar icons except back, and wires back to
 * MultiScreenClickListener mode 7. When connected, it creates an image_caching.b with (9, 0),
 * assigns this activity and a ResponseHandler2 in mode 24 to its b_3 and c_3, and calls
 * loadNotifications, and no adapter is set on the list here.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public class NotificationList extends BaseActivity {

    public ListView notificationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.reportlist);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        String title = getResources().getString(StringResourceIds.notification_txt);
        BasePage.titleView.setText(title);
        BasePage.titleView.setSelected(true);
        BasePage.titleView.setSingleLine(true);
        bbpsIcon.setVisibility(View.GONE);
        notificationIcon.setVisibility(View.GONE);
        backIcon.setVisibility(View.VISIBLE);
        drawerIcon.setVisibility(View.GONE);

        ImageView imgback = findViewById(com.norvalia.ViewIds.back);
        imgback.setOnClickListener(new MultiScreenClickListener(this, 7));

        notificationList = findViewById(com.norvalia.ViewIds.list_report);

        try {
            if (BasePage.isNetworkConnected(this)) {
                ResponseHandler2 listener = new ResponseHandler2(this, 24);
                com.cashfree.pg.image_caching.b cashfree = new com.cashfree.pg.image_caching.b(9, (byte) 0);
                // b_3 and c_3 are assigned before loadNotifications is called. With no network
                // nothing is loaded and no message is shown, and exceptions are printed and sent
                // to Crashlytics.
                cashfree.b_3 = this;
                cashfree.c_3 = listener;
                cashfree.loadNotifications();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

}
