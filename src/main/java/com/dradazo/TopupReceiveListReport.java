/*
 * Shows received top-ups already loaded into TopupReceiveListTask's static fields. The total label
 * is filled from pendingValue. Each TopupGroupBean is wrapped in a TopupItem of type 0 and listed
 * through a ReportListAdapter built with 4, in a vertical RecyclerView.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.AsyncLib.TopupReceiveListTask;
import com.norvalia.BeansLib.TopupGroupBean;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.CommonStrings;
import com.dradazo.Beans.TopupItem;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.ArrayList;
import java.util.Iterator;

public class TopupReceiveListReport extends BaseActivity{
    public TextView totalAmountView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.topupreceuvelistrptdetail);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupReceiveListReport.this));
        }

        showTitleBar(getResources().getString(CommonStrings.topuprcv));
		ImageView back = (ImageView) findViewById(ModuleViewIds.back);
        back.setOnClickListener(new MultiScreenClickListener(this, 19));
        totalAmountView = (TextView) findViewById(ViewIds.total_Amount);
        totalAmountView.setVisibility(View.GONE);
        RecyclerView listView = (RecyclerView) findViewById(ViewIds.exp_list);
        // The label stays hidden while the text "Total Amount: " plus pendingValue is written into
        // it.
        com.norvalia.RequestTextHelpers.appendAndShow(new StringBuilder("Total Amount: "), TopupReceiveListTask.pendingValue, totalAmountView);
        totalAmountView.setVisibility(View.VISIBLE);
        // This assigns a reference to the task's static list, not a copy of it.
        ArrayList reportItems = TopupReceiveListTask.topupList;
        ReportListAdapter reportAdapter = new ReportListAdapter(4);
        reportAdapter.owner = TopupReceiveListReport.this;
        // The adapter's items are replaced with a fresh list, which the loop below fills before
        // the adapter is attached.
        reportAdapter.items = new ArrayList();
        // The loop body is empty; the update clause adds one TopupItem per element in the same
        // order. Three beans give three items, and an element that is not a TopupGroupBean throws
        // ClassCastException.
        for (Iterator iterator = reportItems.iterator(); iterator.hasNext(); reportAdapter.items.add(new TopupItem(0, (TopupGroupBean) iterator.next())))
            ;
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(reportAdapter);

    }

}
