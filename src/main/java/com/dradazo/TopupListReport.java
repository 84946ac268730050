package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.TopupListTask;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.CommonStrings;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.TRLExpandListAdapter;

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
        outstandingView.setVisibility(View.GONE);
        androidx.navigation.I.z(new StringBuilder("Total Amount: "), TopupListTask.titleText, outstandingView);
        outstandingView.setVisibility(View.VISIBLE);
        TRLExpandListAdapter trAdapter = new TRLExpandListAdapter(TopupListReport.this,  null);
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(trAdapter);

    }


}
