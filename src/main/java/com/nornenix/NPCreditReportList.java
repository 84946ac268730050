package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.ReportListAdapter;

/**
 * Shows the credit card report results (com.norvalia.NPSession.creditCardRows) in a vertical list.
 */
public final class NPCreditReportList extends MainActivity {

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // Back returns to the credit card report filter screen, which finished when this one opened.
    startActivity(new Intent(this, NP_IPCreditcardReport.class));
    overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutIds.activity_ipcreditrptlist_layout);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(com.norvalia.NPSession.themeColour)));
    RecyclerView recyclerView = findViewById(IdRes.list_walletReport);
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    // Any view type outside 0 to 4 gives the credit card rows.
    recyclerView.setAdapter(new ReportListAdapter(com.norvalia.NPSession.creditCardRows, 5));
  }
}
