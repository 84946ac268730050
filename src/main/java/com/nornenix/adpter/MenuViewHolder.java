package com.nornenix.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One menu tile: label, icon and the row view that takes the click. The adapter assigns the
 * views after creating the holder.
 */
public final class MenuViewHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public ImageView icon;
    public View rowView;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
