/*
 * Displays the AEPS report rows that the launching screen passes in the intent under the key
 * "data", one aeps_report_row per item. The options menu handles sign-out by sending a broadcast
 * inside the app, and handles the recharge-status action by fetching server data.
 */
package com.dradazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterAEPSRpt;

import java.util.ArrayList;

/*
*   Class:      AEPSRpt shows the AEPS report rows passed in the intent in a recycler view
*	Layout: 	transactionreport.xml
* */
public class AEPSRpt extends BaseActivity {

    public RecyclerView transactionList;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutIds.transactionreport);
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AEPSRpt.this));
        }
        showTitleBar(getResources().getString(StringResourceIds.aeps_report));
        ArrayList dmtdata = new ArrayList<>();
        Intent intent = getIntent();
        // getParcelableArrayListExtra returns null when the extra is absent, and that null is what
        // the adapter then receives.
        dmtdata = intent.getParcelableArrayListExtra("data");

        transactionList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        AdapterAEPSRpt adapter = new AdapterAEPSRpt(AEPSRpt.this, dmtdata, AppLayoutIds.aeps_report_row);
		// Without a layout manager the recycler view lays out no rows, so one is set before the
		// adapter is attached.
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(transactionList.getContext());
		transactionList.setLayoutManager(mLayoutManager);
		com.norvalia.FieldHelpers.useDefaultAnimator(transactionList);
		transactionList.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int n1 = item.getItemId();
        if (n1 == CommonIds.action_signout) {
            // Sign-out is not performed here: a local broadcast with action "drawer_menu" carries
            // the logout label as "menu_name" for a receiver registered in this process to act on.
            Intent intentAction_signout = new Intent("drawer_menu");
            intentAction_signout.putExtra("menu_name", getResources().getString(StringResourceIds.btn_logout));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentAction_signout);
        }
        else if (n1 == CommonIds.action_recharge_status) {
            new BasePage().fetchServerData(AEPSRpt.this);
        }
            // Returning true for every item, known or not, marks the selection as consumed.
            return true;
    }
}
