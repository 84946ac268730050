/*
 * Holds one row view; title is a public mutable field the constructor leaves null.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView title;

    public TextViewHolder(View view) {
        super(view);
    }
}
