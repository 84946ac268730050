package com.ralbevex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Child row of a top-up group in the receive list. The adapter assigns the views after creating
 * the holder.
 */
public final class TopupChildViewHolder extends RecyclerView.ViewHolder {

    public TextView orderDate;
    public TextView orderAmount;
    public TextView paymentMode;
    public TextView transferDate;
    public TextView transferAmount;
    public TextView transferredBy;
    public TextView wallet;
    public TextView status;
    public TextView remarks;
    public TextView payer;

    public TopupChildViewHolder(View itemView) {
        super(itemView);
    }
}
