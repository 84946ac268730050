// Stands in for the Cashfree UI library's payment option search sheet under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog): a_4 all options, f the proceed button, g_2 the
// list of options shown (its h the one picked).
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class j {
    public final List a_4;
    public final View f;
    public final A g_2 = new A();

    public j(List options, View proceedButton) {
        this.a_4 = options;
        this.f = proceedButton;
        this.g_2.f.addAll(options);
    }

    public static final class A extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList f = new ArrayList();
        public Object h;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(((com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption) f.get(position)).getDisplay());
        }

        @Override
        public int getItemCount() {
            return f.size();
        }
    }
}
