// Stands in for the list adapter R8 merged under this name (com.cashfree.pg.ui.hidden.checkout.adapter):
// the NP utility screens' lists (services, categories, report rows), one text row per item.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class k extends RecyclerView.Adapter<k.A> {
    public final Context a;
    public final ArrayList b;
    public final String c;

    public k(Context context, ArrayList items, String pageName) {
        this.a = context;
        this.b = items;
        this.c = pageName;
    }

    public static final class A extends RecyclerView.ViewHolder {
        public final TextView a;

        public A(View itemView) {
            super(itemView);
            this.a = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    @Override
    public A onCreateViewHolder(ViewGroup parent, int viewType) {
        return new A(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(A holder, int position) {
        holder.a.setText(String.valueOf(b.get(position)));
    }

    @Override
    public int getItemCount() {
        return b == null ? 0 : b.size();
    }
}
