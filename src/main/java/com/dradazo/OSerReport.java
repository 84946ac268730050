/*
 * Shows a list of offline-service transactions. It loads the report layout, installs the crash
 * handler if it is not already in place, and sets the title and back button. It then binds the
 * RecyclerView to an AdapterOfflineReport using a vertical LinearLayoutManager. The adapter reads
 * the static KycDocumentHandler.offlineTransactions list, so rows reflect that shared list and not
 * data loaded by this screen.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.LibViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterOfflineReport;

public class OSerReport extends BaseActivity {
    public RecyclerView reportRecycler;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.transactionreport);
        // The instanceof check means a second screen that creates its own handler will not replace
        // one that is already installed.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.offlineservicesreport));
        ((ImageView) findViewById(LibViewIds.back)).setOnClickListener(new MultiScreenClickListener(this, 9));
        this.reportRecycler = (RecyclerView) findViewById(ViewIds.listTrnReport);
        // Rows come from whatever the static KycDocumentHandler.offlineTransactions holds when the
        // screen is created.
        AdapterOfflineReport adapterOfflineReport = new AdapterOfflineReport(this, KycDocumentHandler.offlineTransactions, LayoutResources.offline_report_row);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set for
        // the list to appear.
        this.reportRecycler.setLayoutManager(linearLayoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(this.reportRecycler);
        this.reportRecycler.setAdapter(adapterOfflineReport);
    }
}
