/*
 * Shows NPSession.transactionRows in a vertical list through ReceiptAdapter, but only when the
 * launching intent carries a page_type extra. Back finishes the screen and starts
 * NPUtilityTransactionReport.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.NPSession;

public final class NPSerreport extends MainActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The localized utilityreport string is passed to the next screen under the pagenm key.
        Intent intent = new Intent(NPSerreport.this, NPUtilitytransactionReport.class);
        intent.putExtra("pagenm", getResources().getString(R.string.utilityreport));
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

        // Only the presence of page_type is checked, not its value. Without it the RecyclerView
        // never gets an adapter and stays empty.
        if (getIntent().hasExtra("page_type")) {
            ReceiptAdapter adapterReceipt = new ReceiptAdapter(NPSession.transactionRows, NPSerreport.this);
            rvReport.setLayoutManager(new LinearLayoutManager(rvReport.getContext()));
            rvReport.setItemAnimator(new DefaultItemAnimator());
            rvReport.setAdapter(adapterReceipt);
        }

    }
}
