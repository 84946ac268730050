/*
 * Activity that lists the rows of RazrPayReportInput.reportList with TransactionRecyclerAdapter,
 * using the razpayreport_custom_row layout in a vertical LinearLayoutManager. The adapter holds
 * the same list object, not a copy, so it shows whatever was placed in that list before this
 * screen opened.
 */
package com.dradazo.RZPG;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.TransactionRecyclerAdapter;
import com.dradazo.BaseActivity;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;

import java.util.ArrayList;

public class RazrpayStatusReport extends BaseActivity {
    public RecyclerView reportRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.razr_pay_statusreport);
        showTitleBar(getString(com.example.commonutils.StringResourceIds.rzpay_report));

        reportRecycler = findViewById(ViewIds.listTrnReport);
        // The static list is null until RazrPayReportInput.onCreate has run in this process.
        ArrayList reportList = RazrPayReportInput.reportList;
        int layoutId = LayoutResources.razpayreport_custom_row;
        final TransactionRecyclerAdapter adapter = new TransactionRecyclerAdapter();
        adapter.items = reportList;
        adapter.layoutRes = layoutId;
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(reportRecycler.getContext());
        reportRecycler.setLayoutManager(mLayoutManager);

        com.norvalia.FieldHelpers.useDefaultAnimator(reportRecycler);
        // The adapter is attached after the layout manager and animator are set, so its first
        // layout uses both.
        reportRecycler.setAdapter(adapter);

    }
}
