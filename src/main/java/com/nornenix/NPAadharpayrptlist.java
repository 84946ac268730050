/*
 * Shows report rows from NPSession.aepsRows in a vertical RecyclerView through GiftCardAdapter.
 * The "page_type" extra picks the adapter's type label: exactly "matm" (the match is
 * case-sensitive) gives "matm", and any other value, or a missing extra, gives "aeps". Back
 * navigation opens NPAdharPayReport with a slide animation.
 */
package com.nornenix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.giftCard.GiftCardAdapter;

public final class NPAadharpayrptlist extends MainActivity {

    @Override
    public final void onBackPressed() {
        // After the default back handling, the Aadhaar Pay report form is started again.
        super.onBackPressed();
        Activity activity = this;
        Intent intent = new Intent(activity, NPAdharPayReport.class);
        activity.startActivity(intent);
        overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npwalletrptlist);
        int color = Color.parseColor(com.norvalia.NPSession.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        this.getSupportActionBar().setBackgroundDrawable(colorDrawable);
        RecyclerView paymentRequestRecyclerView = (RecyclerView) findViewById(IdRes.list_walletReport);
        Intent receivedIntent = getIntent();
        String pageTypeExtra = receivedIntent.getStringExtra("page_type");
        // Kotlin's equals accepts a null receiver and returns false against "matm", so a missing
        // extra falls through to "aeps".
        GiftCardAdapter currentPageType = kotlin.text.StringsKt.equals(pageTypeExtra, "matm", false) ?
                new GiftCardAdapter(com.norvalia.NPSession.aepsRows, this, "matm") :
                new GiftCardAdapter(com.norvalia.NPSession.aepsRows, this, "aeps");
        // A RecyclerView needs a layout manager before it shows items; LinearLayoutManager stacks
        // them vertically.
        paymentRequestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        paymentRequestRecyclerView.setItemAnimator(new DefaultItemAnimator());
        paymentRequestRecyclerView.setAdapter(currentPageType);
    }
}
