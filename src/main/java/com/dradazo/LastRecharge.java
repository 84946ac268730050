/*
 * Shows the most recent recharges as a list. onCreate sets the report layout, installs the app's
 * crash handler, titles the screen, wires the back icon and hides the button row. It then binds
 * the static KycDocumentHandler.lastRechargeList to the ListView through a TransactionAdapter,
 * using the report row layout.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvalia.AdapterLib.TransactionAdapter;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.LibLayoutIds;
import com.norvalia.LibViewIds;
import com.example.commonutils.StringIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public class LastRecharge extends BaseActivity {
    public ListView rechargeList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.lastrecharge_report);

        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening the screen keeps one set earlier.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringIds.ministatement));
        ImageView ivBack = findViewById(LibViewIds.back);
        ivBack.setOnClickListener(new ActionClickListener2(this, 27));
        getIntent().getStringExtra("returnPage");
        rechargeList = findViewById(ViewIds.listLastRecharge);
        LinearLayout btnLayout = findViewById(ViewIds.btnLayout);
        btnLayout.setVisibility(View.GONE);

        // The adapter gets whatever the shared static list holds when this screen is created.
        TransactionAdapter mladpater = new TransactionAdapter(this, LibLayoutIds.trnreport_custom_row, KycDocumentHandler.lastRechargeList);
        rechargeList.setAdapter(mladpater);
    }
}
