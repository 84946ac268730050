/*
 * Shows the top-up results already loaded into TopupListTask's static fields. The total label is
 * filled from titleText. Each TopupBean in topupList becomes a group holding a single item, and
 * these groups feed TRLExpandListAdapter in a vertical RecyclerView. Nothing is fetched here, so
 * the screen shows whatever the task last stored.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.TopupListTask;
import com.norvalia.BeansLib.TopupBean;
import com.norvalia.BeansLib.TrlGroupBean;
import com.norvalia.BeansLib.TrlItemBean;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.CommonStrings;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.TRLExpandListAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class TopupListReport extends BaseActivity {
    public TextView outstandingView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.topupreceivelistreport);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupListReport.this));
        }

        showTitleBar(getResources().getString(CommonStrings.topuplist));

        ImageView back = (ImageView) findViewById(ModuleViewIds.back);
        back.setOnClickListener(new MultiScreenClickListener(this,  18));

        RecyclerView listView = (RecyclerView) findViewById(ViewIds.exp_list);
        outstandingView = (TextView) findViewById(ViewIds.txt_outstanding);
        // The label stays hidden while the text "Total Amount: " plus titleText is written, and is
        // shown once the text is set.
        outstandingView.setVisibility(View.GONE);
        com.norvalia.RequestTextHelpers.appendAndShow(new StringBuilder("Total Amount: "), TopupListTask.titleText, outstandingView);
        outstandingView.setVisibility(View.VISIBLE);
        // Each row the reply was read into is one group: member and top-up amount, with its details.
        ArrayList<TrlGroupBean> rows = new ArrayList<>();
        // Every element must be a TopupBean, or the cast throws ClassCastException. An empty list
        // gives an empty report with only the total shown.
        for (Object row : TopupListTask.topupList) {
            TopupBean topup = (TopupBean) row;
            TrlItemBean item = new TrlItemBean();
            // Only five of the bean's fields reach the item: order date, member code, amount,
            // payment mode and wtn.
            item.b = topup.orderDate;
            item.c = topup.memberCode;
            item.f = topup.topupAmount;
            item.g = topup.paymentMode;
            item.j = topup.wtn;
            TrlGroupBean group = new TrlGroupBean();
            group.a = topup.memberCode;
            group.b = topup.topupAmount;
            // Wrapping singletonList in an ArrayList turns the fixed one-element list into a
            // modifiable list holding just this item.
            group.c = new ArrayList(Collections.singletonList(item));
            rows.add(group);
        }
        TRLExpandListAdapter trAdapter = new TRLExpandListAdapter(TopupListReport.this,  rows);
        // False tells RecyclerView that its size can change with the adapter's content.
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(trAdapter);

    }


}
