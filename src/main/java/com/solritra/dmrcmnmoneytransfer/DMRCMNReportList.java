/*
 * Shows the report results. It hides the action bar, fills the shared header with a title and the
 * member code, wires the back arrow to ClickDispatcher code 13, and lists
 * DMRCMNMTReport.reportList in a vertical RecyclerView.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.ViewIds;

public class DMRCMNReportList extends LocationPermissionActivity {
    public RecyclerView reportRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_dmrcmnreport_list);
        com.norvalia.NPSession.hideKeyboard(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();

        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) actionBar1.hide();

        LinearLayout balcard = findViewById(ViewIds.ll_balance);
        TextView title = findViewById(ViewIds.hometitle);
        ImageView back = (ImageView) findViewById(ViewIds.back);
        // The title comes from a constant joined to an empty string, which turns its value into
        // text.
        title.setText(com.google.mlkit.vision.common.internal.c.d_3 + "");
        TextView tvBal = findViewById(ViewIds.tvCode);
        tvBal.setText("" + com.norvalia.SessionGlobals.memberCode);
        back.setOnClickListener(new ClickDispatcher(this, 13));

        reportRecycler = findViewById(IdResources.rv_reports);

        // Rows come from the static reportList as it is passed here, together with this activity
        // as the adapter's context.
        ReportListAdapter adapter = new ReportListAdapter(this, DMRCMNMTReport.reportList);
        // setHasFixedSize(false) tells RecyclerView that its size can change with the adapter's
        // contents.
        reportRecycler.setHasFixedSize(false);
        reportRecycler.setLayoutManager(new LinearLayoutManager(this));
        reportRecycler.setAdapter(adapter);

    }
}
