/*
 * Shows the rows held in the static MemberLedgerTask.ledgerList as a vertical list, so that list
 * has to be filled before this screen opens. The adapter is given that list once, in onCreate, and
 * the back arrow uses MultiScreenClickListener kind 0.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterLedger;

public class MemberLedgerReport extends BaseActivity {
    public RecyclerView recyclerView;

    public MemberLedgerReport() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutResources.memberledger_report);
        // ExceptionHandler is installed only if the default handler is not one already, so
        // repeated openings keep the existing one.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.showTitleBar(this.getResources().getString(StringResourceIds.lbl_memberledger));
        ((ImageView)this.findViewById(ModuleViewIds.back)).setOnClickListener(new MultiScreenClickListener(MemberLedgerReport.this, 0));
        this.recyclerView = this.findViewById(ViewIds.listTrnReport);
        AdapterLedger ledgerAdapter = new AdapterLedger(MemberLedgerTask.ledgerList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(this.recyclerView);
        this.recyclerView.setAdapter(ledgerAdapter);
    }
}
