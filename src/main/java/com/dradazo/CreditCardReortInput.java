/*
 * Result screen for the payout report. It shows the static transactionList in a RecyclerView with
 * AdapterCCReport rows and a vertical LinearLayoutManager. Because it extends CreditCardReort, the
 * parent's onCreate runs first and returns early for this class, and then this class sets its own
 * layout, title and back button.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LibViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.adapter.AdapterCCReport;

public class CreditCardReortInput extends CreditCardReort {

    public RecyclerView reportRecyclerView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate leaves the form's setup and static dates to the form itself.
        super.onCreate(savedInstanceState);

        // This layout is the only content view this screen sets, because the parent skipped its
        // own form layout.
        setContentView(LayoutResources.activity_credit_card_reort_input);
        showTitleBar(getResources().getString(StringResourceIds.pout_report));

        ImageView imgBack = findViewById(LibViewIds.back);
        // The back view uses ActionClickListener2 created with 16.
        imgBack.setOnClickListener(new ActionClickListener2(this, 16));

        reportRecyclerView = findViewById(ViewIds.listccReport);
        // The adapter is given the same static list the form class holds.
        AdapterCCReport reportAdapter = new AdapterCCReport(this, transactionList, LayoutResources.creditcard_input);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        reportRecyclerView.setLayoutManager(layoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(reportRecyclerView);
        reportRecyclerView.setAdapter(reportAdapter);
    }
}
