package com.ecommerce.modulelib.EcommAdapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.ApiTask;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final CartAdapter adapter;
    public final ApiTask binding;

    public ContainerViewHolder(CartAdapter adapter, ApiTask binding) {
        // binding.context must be a LinearLayout; it becomes this holder's item view.
        super((LinearLayout) binding.context);
        this.adapter = adapter;
        this.binding = binding;
    }
}
