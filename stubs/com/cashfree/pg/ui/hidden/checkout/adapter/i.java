// Stands in for the Cashfree UI library's EMI plan list under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.adapter): g the EMI bank, f its plans (one text row each, in
// the order's currency), j the plan listener, whose b_3 is the checkout screen.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.ArrayList;

public final class i extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CFTheme d;
    public final PaymentOption g;
    public final ArrayList f;
    public final String e;
    public com.google.firebase.messaging.t j;

    public i(CFTheme theme, PaymentOption emiBank, ArrayList plans, String currency) {
        this.d = theme;
        this.g = emiBank;
        this.f = plans;
        this.e = currency;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(e + " " + f.get(position));
    }

    @Override
    public int getItemCount() {
        return f.size();
    }
}
