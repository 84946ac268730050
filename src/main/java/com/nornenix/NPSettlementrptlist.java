/*
 * Shows NPSession.settlementRows in a vertical RecyclerView through ReportListAdapter with
 * argument 3. Back finishes the screen and starts a new NPSettlementReport.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.ReportListAdapter;

import com.norvalia.NPSession;

public final class NPSettlementrptlist extends MainActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npwalletrptlist);
        int color = Color.parseColor(NPSession.themeColour);
        ColorDrawable cd = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(cd);

        final RecyclerView rvReport = (RecyclerView) findViewById(R.id.list_walletReport);

        // settlementRows is read once, in onCreate.
        ReportListAdapter adapterReceipt = new ReportListAdapter(NPSession.settlementRows, 3);
        rvReport.setLayoutManager(new LinearLayoutManager(rvReport.getContext()));
        rvReport.setItemAnimator(new DefaultItemAnimator());
        rvReport.setAdapter(adapterReceipt);
    }

    @Override
    public final void onBackPressed() {
        // The new NPSettlementReport runs its onCreate again, so both of its dates reset to today.
        super.onBackPressed();
        Intent intent = new Intent(NPSettlementrptlist.this, NPSettlementReport.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
