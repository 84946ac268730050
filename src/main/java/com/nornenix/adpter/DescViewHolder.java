package com.nornenix.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-text row of ReportListAdapter; the adapter looks the view up and sets descView.
 */
public final class DescViewHolder extends RecyclerView.ViewHolder {
    public TextView descView;

    public DescViewHolder(View itemView) {
        super(itemView);
    }
}
