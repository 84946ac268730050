/*
 * Shows the scan-and-pay report as a vertical list. It installs the crash handler, titles the
 * screen and wires the back button. It then binds a RecyclerView to ScanQRPayReportInput's static
 * reportList, so the rows are whatever that static list holds when this screen is created; nothing
 * passes them through the Intent.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.ScanpayReportAdapter;

public class ScanPayReport extends BaseActivity {
    public RecyclerView reportRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.scanqrpayreport);

        // The type check installs the handler only once per process, so reopening this screen does
        // not replace a handler that is already in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }


        showTitleBar(getResources().getString(com.example.commonutils.StringResourceIds.scanpay_report));

        ImageView back = findViewById(com.norvalia.ViewIds.back);
        // MultiScreenClickListener is shared by several screens; mode 15 selects this screen's
        // back action.
        back.setOnClickListener(new MultiScreenClickListener(this, 15));

        reportRecycler = findViewById(ViewIds.recyclerview);
        reportRecycler.setVisibility(View.VISIBLE);

        ScanpayReportAdapter adapter = new ScanpayReportAdapter( ScanQRPayReportInput.reportList,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(reportRecycler.getContext());

        reportRecycler.setLayoutManager(mLayoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(reportRecycler);
        reportRecycler.setAdapter(adapter);

    }
}
