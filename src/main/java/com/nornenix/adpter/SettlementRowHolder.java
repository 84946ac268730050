package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A settlement report row of ReportListAdapter; the adapter looks the views up and sets them.
 */
public final class SettlementRowHolder extends RecyclerView.ViewHolder {
    public TextView settIdView;
    public TextView dateView;
    public TextView amountView;
    public TextView acNoView;
    public TextView statusView;
    public TextView bankRefNoView;
    public TextView chargeView;
    public TextView trnModeView;
    public TextView ifscView;
    public TextView statusMsgView;

    public SettlementRowHolder(View itemView) {
        super(itemView);
    }
}
