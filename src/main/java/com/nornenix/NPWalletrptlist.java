/*
 * Shows the settlement rows held in the shared session in a vertical RecyclerView, using
 * ReportListAdapter with 4 and a default item animator.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.ReportListAdapter;

import java.util.LinkedHashMap;

public final class NPWalletrptlist extends MainActivity {

  public NPWalletrptlist() {
    super();
    new LinkedHashMap<Object, Object>();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // Back opens the wallet report filter screen after the default handling.
    startActivity(new Intent(this, NPWalletReport.class));
    overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutIds.activity_npwalletrptlist);
    int currentapiVersion = Color.parseColor(com.norvalia.NPSession.themeColour);
    ColorDrawable colorDrawable = new ColorDrawable(currentapiVersion);
    getSupportActionBar().setBackgroundDrawable(colorDrawable);
    RecyclerView recyclerView = findViewById(IdRes.list_walletReport);
    // The rows come from static session state, so they must be filled before this screen is
    // created.
    ReportListAdapter reportListAdapter = new ReportListAdapter(com.norvalia.NPSession.settlementRows, 4);
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    recyclerView.setAdapter(reportListAdapter);
  }
}
