// Stands in for the Cashfree UI library's payment option search sheet under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog): c the checkout screen it picks for, a_4 all
// options, f the proceed button, g_2 the list of options shown (its h the one picked).
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.ArrayList;
import java.util.List;

public final class j extends Dialog {
    public final CashfreeNativeCheckoutActivity c;
    public final List a_4;
    public final View f;
    public final A g_2 = new A();

    public j(CashfreeNativeCheckoutActivity activity, List options, View proceedButton) {
        super(activity);
        this.c = activity;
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
