/*
 * Shows the settlement report rows in a vertical RecyclerView, using an AdapterAEPSSettlementRpt
 * over PGSettlementReport.transactionList with each row drawn from aepssettlment_listview_row.
 */
package com.dradazo;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterAEPSSettlementRpt;

public class PGSettlementRpt extends BaseActivity {
    public RecyclerView reportList;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.transactionreport);
        // The crash handler is installed only if an ExceptionHandler is not already the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.pgsettelmentrpt));
        reportList = findViewById(ViewIds.listTrnReport);
       // The static list is read once at creation, so this screen shows whatever
       // PGSettlementReport.transactionList holds at that moment.
       AdapterAEPSSettlementRpt mAdapter = new AdapterAEPSSettlementRpt(this, PGSettlementReport.transactionList, LayoutResources.aepssettlment_listview_row);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        reportList.setLayoutManager(mLayoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(reportList);
        reportList.setAdapter(mAdapter);
    }
}
