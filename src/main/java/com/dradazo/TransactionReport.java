/*
 * Shows the transaction report rows from the static AsyncServiceTask.transactionList in a vertical
 * RecyclerView, through AdapterTrnReport with the trnreport_custom_row layout. The adapter is
 * built once in onCreate. onPause dismisses any BasePage progress dialog so it does not stay on
 * screen while the activity is paused.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.ModuleViewIds;
import com.norvalia.AsyncLib.AsyncServiceTask;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterTrnReport;

public class TransactionReport extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.transactionreport);
        // The handler is installed only if the current default is not already an ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TransactionReport.this));
        }
        showTitleBar(getResources().getString(StringResourceIds.trnreport));

        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new MultiScreenClickListener(TransactionReport.this, 23));

        // recyclerView is not declared in this class, so it is an inherited field.
        recyclerView = (RecyclerView) findViewById(ViewIds.listTrnReport);
        AdapterTrnReport trnReportAdapter = new AdapterTrnReport(TransactionReport.this,
                AsyncServiceTask.transactionList,
                LayoutIds.trnreport_custom_row);
        LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The default item animator is applied before the adapter is attached.
        com.norvalia.FieldHelpers.useDefaultAnimator(recyclerView);
        recyclerView.setAdapter(trnReportAdapter);
    }


    @Override
    public final void onPause() {
        super.onPause();
        BasePage.dismissProgress();
    }


}
