package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.MultiViewAdapter;
import com.norvalia.LibViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

/**
 * Result screen for the MATM report. It skips the search screen's setup and sets its own layout
 * to list the static transactionList.
 */
public class FinoMATM_Rptinput extends Fino_MatmReport {

    @Override
    public final void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        // The parent onCreate sets no layout for this screen and leaves the search screen's static
        // date views and dates as they are.
        setContentView(LayoutResources.transactionreport);
        // The crash handler is installed only once per process. The instanceof check stops one
        // ExceptionHandler being wrapped in another.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.finomatmrpt));
        ImageView iv = (ImageView) findViewById(LibViewIds.back);
        iv.setOnClickListener(new ActionClickListener2(this,22));

        RecyclerView reportRecyclerView = (RecyclerView) findViewById(ViewIds.listTrnReport);
        MultiViewAdapter adapter = new MultiViewAdapter(FinoMATM_Rptinput.this, Fino_MatmReport.transactionList, LayoutResources.matm_report_row);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        reportRecyclerView.setLayoutManager(layoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(reportRecyclerView);
        reportRecyclerView.setAdapter(adapter);
    }
}
