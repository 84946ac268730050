package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.CommonViewIds;
import com.norvalia.LayoutIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterTrnReport;

/**
 * Lists the entries already held in AsyncServiceTask.transactionStatusList. This screen makes no
 * request of its own, so an empty list shows no rows.
 */
public class TransactionStatusReport extends BaseActivity
{
    public RecyclerView reportList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.transactionreport);

        final Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        showTitleBar(getResources().getString(StringResourceIds.trnstatus));

        ImageView back = (ImageView) findViewById(CommonViewIds.back);
        // ListClickListener serves several screens, and mode 24 selects the back action for this
        // one.
        back.setOnClickListener(new MultiScreenClickListener(this, 24));

        reportList = (RecyclerView) findViewById(ViewIds.listTrnReport);

        AdapterTrnReport adapterTrnReport = new AdapterTrnReport(this, AsyncServiceTask.transactionStatusList, LayoutIds.trnreport_custom_row);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        reportList.setLayoutManager(layoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(reportList);
        reportList.setAdapter(adapterTrnReport);
    }
}
