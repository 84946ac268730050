// Stands in for the Cashfree UI library's UPI app list adapter under its R8 name
// (com.cashfree.pg.ui.hidden.seamless.adapter): h whether all apps are shown; a() recomputes the
// apps listed from f.
package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.ArrayList;

public final class g extends RecyclerView.Adapter<g.A> {
    public final ArrayList f = new ArrayList();
    public final ArrayList e = new ArrayList();
    public boolean h;

    public static final class A extends RecyclerView.ViewHolder {
        public A(View itemView) {
            super(itemView);
        }
    }

    /** Lists every app when h is set, else the first four. */
    public void a() {
        e.clear();
        e.addAll(h ? f : f.subList(0, Math.min(4, f.size())));
    }

    @Override
    public A onCreateViewHolder(ViewGroup parent, int viewType) {
        return new A(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(A holder, int position) {
        ((TextView) holder.itemView).setText(((CFUPIApp) e.get(position)).getDisplayName());
    }

    @Override
    public int getItemCount() {
        return e.size();
    }
}
