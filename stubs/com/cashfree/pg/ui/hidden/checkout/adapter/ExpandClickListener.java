// Stands in for the Cashfree UI library's EMI bank row click (com.cashfree.pg.ui.hidden.checkout.adapter):
// opens the tapped bank's plan list, or closes it when open, and redraws that row.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;

public final class ExpandClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final PaymentOptionAdapter adapter;

    public ExpandClickListener(int position, int kind, PaymentOptionAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        EmiPaymentOption option = (EmiPaymentOption) adapter.getItems().get(position);
        option.setEmiPlanViewExpanded(!option.isEmiPlanViewExpanded());
        adapter.notifyItemChanged(position);
    }
}
