/*
 * Shows the report rows held in the inherited static reportList in a vertical RecyclerView, using
 * MultiModeAdapter with the service type from the intent. Because the class extends AepsReport,
 * super.onCreate first runs the whole input-screen setup. This class then swaps in its own layout
 * and wires the back arrow to ActionClickListener2 code 1. Its options menu offers sign-out and a
 * status refresh that calls fetchServerData.
 */
package com.dradazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ModuleViewIds;
import com.example.commonutils.MenuItemIds;
import com.example.commonutils.MenuResIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiModeAdapter;

public class AepsReportList extends AepsReport {
    public String listServiceType;
    public RecyclerView recyclerView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout the parent just set, so views the parent looked up, including the
        // static date views, belong to a hierarchy that is no longer shown.
        setContentView(LayoutResources.aeps_reportlist);
        // super.onCreate has already left an ExceptionHandler as the default, so this check finds
        // one and keeps it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AepsReportList.this));
        }
        Intent intent = getIntent();
        listServiceType = intent.getStringExtra("sertype");
        String pageName = intent.getStringExtra("pagenm");

        showTitleBar(pageName);

        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new ActionClickListener2(this, 1));
        recyclerView = findViewById(ViewIds.aepsrecyclerview);

        // Whatever the static reportList holds when this screen opens is what the list shows.
        MultiModeAdapter adapter = new MultiModeAdapter(reportList, AepsReportList.this, listServiceType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S)
            inflater.inflate(MenuResIds.menu_rt, menu);
        else
            inflater.inflate(MenuResIds.menu_signout, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == MenuItemIds.action_signout) {
            BaseActivity.logout(this);
        } else if (i == MenuItemIds.action_recharge_status) {
            fetchServerData(this);
        }
        // Returns true for every item, so an id matching neither branch is also reported as
        // handled.
        return true;
    }
}
