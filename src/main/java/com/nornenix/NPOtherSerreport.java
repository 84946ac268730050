package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;

import com.norvalia.NPSession;

/**
 * Other-services transaction rows already held in NPSession.transactionRows, shown by ReportListAdapter mode 5. Back
 * returns to the other-services report form.
 */
public final class NPOtherSerreport extends MainActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(NPOtherSerreport.this, NPOtherUtilitytransactionReport.class);
        intent.putExtra("pagenm", getResources().getString(R.string.otherutilityreport));
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npserreport);
        int color = Color.parseColor(NPSession.themeColour);
        ColorDrawable cd = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(cd);

        final RecyclerView rvReport = (RecyclerView) findViewById(R.id.list_serReport);
        if (getIntent().hasExtra("page_type")) {
            ReportListAdapter adapter = new ReportListAdapter(NPSession.transactionRows, NPOtherSerreport.this);
            rvReport.setLayoutManager(new LinearLayoutManager(rvReport.getContext()));
            rvReport.setItemAnimator(new DefaultItemAnimator());
            rvReport.setAdapter(adapter);
        }
    }
}
