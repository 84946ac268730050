/*
 * Lists the AEPS settlement report rows held in AEPSSettlementReport.reportRows in a vertical
 * recycler view, one aepssettlment_listview_row per item, after installing the crash handler and
 * setting the title.
 */
package com.dradazo;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterAEPSSettlementRpt;

/*
 *   Class:      AEPSSettlementRpt shows the AEPS settlement report rows in a recycler view
 *	Layout: 	transactionreport.xml
 * */

public class AEPSSettlementRpt extends BaseActivity {

    public RecyclerView transactionList;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutIds.transactionreport);
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AEPSSettlementRpt.this));
        }
        showTitleBar(getResources().getString(StringResourceIds.aeps_settlement_report));


        transactionList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        // Rows come from the static AEPSSettlementReport.reportRows, not from the intent, so they
        // are whatever was last stored there; if nothing was stored, the adapter receives null.
        AdapterAEPSSettlementRpt adapter = new AdapterAEPSSettlementRpt(AEPSSettlementRpt.this, AEPSSettlementReport.reportRows, AppLayoutIds.aepssettlment_listview_row);
        // The layout manager gives a vertical list; without one, the recycler view shows no rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(transactionList.getContext());
        transactionList.setLayoutManager(mLayoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(transactionList);
        transactionList.setAdapter(adapter);
    }


}
