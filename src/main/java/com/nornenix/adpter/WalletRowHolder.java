package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A wallet report row of ReportListAdapter; the adapter looks the views up and sets them.
 */
public final class WalletRowHolder extends RecyclerView.ViewHolder {
    public TextView tranIdView;
    public TextView dateView;
    public TextView amountView;
    public TextView mobileNoView;
    public TextView statusView;
    public TextView bankRefNoView;

    public WalletRowHolder(View itemView) {
        super(itemView);
    }
}
