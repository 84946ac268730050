/*
 * On click, opens the payment-method bottom sheet over the VoucherDetailsActivity held as the
 * dispatcher's target. It hands the sheet a selection listener that carries this listener and the
 * amount. The target must be that activity class.
 */
package com.dradazo.giftCard;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.PaymentSelectionBottomSheet;

public final class PaymentOpenListener implements View.OnClickListener {
    public final ClickDispatcher holder;
    public final double amount;

    public PaymentOpenListener(ClickDispatcher dispatcher, double amount) {
        this.holder = dispatcher;
        this.amount = amount;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = (VoucherDetailsActivity) this.holder.target;
        PaymentSelectedListener listener = new PaymentSelectedListener(this, this.amount);
        PaymentSelectionBottomSheet.show(activity.getSupportFragmentManager(), listener);
    }
}
