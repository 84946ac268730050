/*
 * Shows NPSession.upiRows in a vertical RecyclerView through ReportListAdapter with argument 1.
 * Back finishes the screen and starts a new report activity with a slide transition.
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

public final class NPUPIPaytm_rptlist extends MainActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npupipaytm_rptlist);
        int color = Color.parseColor(NPSession.themeColour);
        ColorDrawable cd = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(cd);


        final RecyclerView rvReport = (RecyclerView) findViewById(R.id.list_upipaytmReport);

        // This is the same adapter class used for the settlement list (argument 3), told apart by
        // its second argument.
        ReportListAdapter adapterReceipt = new ReportListAdapter(NPSession.upiRows, 1);
        rvReport.setLayoutManager(new LinearLayoutManager(rvReport.getContext()));
        rvReport.setItemAnimator(new DefaultItemAnimator());
        rvReport.setAdapter(adapterReceipt);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(NPUPIPaytm_rptlist.this, NPPaytmUPIReport.class);
        startActivity(intent);
        // The first animation applies to the incoming screen and the second to this one as it
        // leaves, replacing the default transition.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
