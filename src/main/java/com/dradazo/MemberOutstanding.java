/*
 * Displays member outstanding entries from the static MemberLedgerTask.outstandingList in a
 * RecyclerView, with the total label filled from MemberLedgerTask.ledgerRequestXml, so both must
 * be set before this screen opens. The options menu is chosen by comparing c.R with c.S, and its
 * items dispatch to logout or fetchServerData.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.ModuleViewIds;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.MenuItemIds;
import com.example.commonutils.MenuResIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterMOutstanding;

public class MemberOutstanding extends BaseActivity {
    public MemberOutstanding() {
    }

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutResources.memberoutstanding);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.showTitleBar(this.getResources().getString(StringResourceIds.moutstanding));
        ((ImageView)this.findViewById(ModuleViewIds.back)).setOnClickListener(new MultiScreenClickListener(MemberOutstanding.this, 2));
        TextView totalView = this.findViewById(ViewIds.txt_ttloutstanding);
        // The label takes the static field's value at the moment onCreate runs; a later
        // reassignment of the field does not change the label.
        totalView.setText(MemberLedgerTask.ledgerRequestXml);
        this.recyclerView = this.findViewById(ViewIds.listMoutstanding);

        // An exception while building or attaching the adapter is printed and logged to
        // Crashlytics. The remaining steps are skipped, including setVisibility.
        try {
            AdapterMOutstanding adapter = new AdapterMOutstanding(this, MemberLedgerTask.outstandingList, LayoutResources.moutstanding_custom_layout);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        // menu_rt is inflated when c.R is at least c.S, and menu_signout otherwise; when the two
        // values are equal, menu_rt is used.
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {
            menuInflater.inflate(MenuResIds.menu_rt, menu);
        } else {
            menuInflater.inflate(MenuResIds.menu_signout, menu);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == MenuItemIds.action_signout) {
            logout(MemberOutstanding.this);
        } else if (itemId == MenuItemIds.action_recharge_status) {
            fetchServerData(MemberOutstanding.this);
        }

        return true;
    }
}
