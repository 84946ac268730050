/*
 * Recycler row holder that finds the category TextView once when it is built, so binding code only
 * has to set its text.
 */
package com.dradazo.giftCard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.ViewIds;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryText;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.categoryText = itemView.findViewById(ViewIds.tvCategory);
    }
}
