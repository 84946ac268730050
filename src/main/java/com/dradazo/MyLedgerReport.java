/*
 * Shows the ledger entries held in MyLedger.ledgerList as a vertical RecyclerView list, with the
 * back button wired to MultiScreenClickListener mode 4.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LibViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterLedger;

public class MyLedgerReport extends BaseActivity
{
    public RecyclerView reportList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.myledger_report);

        // Installs the crash handler only if an ExceptionHandler is not already the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        showTitleBar(getResources().getString(StringResourceIds.lbl_myledger));

        ((ImageView) findViewById(LibViewIds.back)).setOnClickListener(new MultiScreenClickListener(this, 4));

        reportList = findViewById(ViewIds.listTrnReport);

        // The adapter receives the static list itself, so the screen shows whatever
        // MyLedger.ledgerList holds when onCreate runs.
        AdapterLedger adapter = new AdapterLedger(MyLedger.ledgerList, MyLedgerReport.this);
        // A LinearLayoutManager with default settings gives a vertical, top-to-bottom list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        reportList.setLayoutManager(layoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(reportList);
        reportList.setAdapter(adapter);
    }
}
