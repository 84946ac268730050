// Stands in for the Cashfree UI library's EMI bank row holder (com.cashfree.pg.ui.hidden.checkout.adapter):
// the bank's name and logo, the row that opens it and the list of its plans, shown while expanded.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;

public final class BankViewHolder extends RecyclerView.ViewHolder {
    public final CFTheme theme;
    public final TextView bankName;
    public final CFNetworkImageView bankLogo;
    public final RecyclerView emiPlansList;
    public final View expandButton;
    public final DividerItemDecoration itemDecoration;
    public Drawable dividerDrawable;

    public BankViewHolder(View itemView, CFTheme theme) {
        super(itemView);
        this.theme = theme;
        bankLogo = new CFNetworkImageView(itemView.getContext(), null);
        bankName = new TextView(itemView.getContext());
        emiPlansList = new RecyclerView(itemView.getContext());
        ViewGroup row = (ViewGroup) itemView;
        row.addView(bankLogo);
        row.addView(bankName);
        row.addView(emiPlansList);
        expandButton = itemView;
        itemDecoration = new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL);
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        emiPlansList.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
