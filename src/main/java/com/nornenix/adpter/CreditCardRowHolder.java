package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A credit-card payment report row of ReportListAdapter; the adapter looks the views up and sets them.
 */
public final class CreditCardRowHolder extends RecyclerView.ViewHolder {
    public TextView trnIdView;
    public TextView trnDateView;
    public TextView mobileNoView;
    public TextView cardNoView;
    public TextView cardTypeView;
    public TextView amountView;
    public TextView bankRefNoView;
    public TextView bankNameView;
    public TextView statusView;
    public TextView statusMsgView;

    public CreditCardRowHolder(View itemView) {
        super(itemView);
    }
}
