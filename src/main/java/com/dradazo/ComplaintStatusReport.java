/*
 * Shows complaint statuses in a ListView. AdapterComplaintStatus is created with a row layout and
 * a shared static field as its data. The options menu is chosen by comparing two numeric member
 * types from the session. The menu's sign-out item calls the inherited logout, and its
 * recharge-status item calls fetchServerData.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.LibViewIds;
import com.example.commonutils.CommonViewIds;
import com.example.commonutils.MenuResources;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterComplaintStatus;

public class ComplaintStatusReport extends BaseActivity {
    public ListView statusListView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.complaint_statusreport);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.txt_complaint_status));
        ImageView imgBack = findViewById(LibViewIds.back);
        // The back view uses ActionClickListener2 created with 15.
        imgBack.setOnClickListener(new ActionClickListener2(this, 15));

        statusListView = findViewById(ViewIds.listComplaintStatus);

        AdapterComplaintStatus stockReportAdapter =
                new AdapterComplaintStatus(this, LayoutResources.complaint_status_custom_row, com.airbnb.lottie.manager.a.v);



        statusListView.setAdapter(stockReportAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Both session strings are parsed as ints, and null or non-decimal text throws
        // NumberFormatException while the menu is being built. If the member type is at least the
        // retailer type, menu_rt is used, otherwise menu_signout; 5 and 5 give menu_rt, while 4
        // and 5 give menu_signout.
        com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
        com.google.mlkit.vision.common.internal.c.S = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
        MenuInflater inflater = getMenuInflater();
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S)
            inflater.inflate(MenuResources.menu_rt, menu);
        else
            inflater.inflate(MenuResources.menu_signout, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The superclass is not consulted, and true is returned for every item, matched or not.
        int id = item.getItemId();
        if (id == CommonViewIds.action_signout) {
            logout(this);
        }
        else if (id == CommonViewIds.action_recharge_status) {
            fetchServerData(this);
        }
        return true;
    }
}
