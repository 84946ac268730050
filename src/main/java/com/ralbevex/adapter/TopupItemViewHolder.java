/*
 * View holder for a top-up report row; its four views are public fields that the constructor
 * leaves null for callers to assign.
 */
package com.ralbevex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TopupItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView arrowView;
    public TextView dateView;
    public TextView amountView;
    public TextView statusView;

    public TopupItemViewHolder(View itemView) {
        super(itemView);
    }
}
