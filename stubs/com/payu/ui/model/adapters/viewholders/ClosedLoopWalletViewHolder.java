// Stands in for PayU CheckoutPro's ClosedLoopWalletViewHolder (com.payu.ui.model.adapters.viewholders): a click on a Sodexo card row marks it chosen.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.SodexoCardOption;

public class ClosedLoopWalletViewHolder {
    public static void b(SodexoCardOption option, ClosedLoopWalletViewHolder holder, PaymentMode mode, View view) {
        view.setSelected(!view.isSelected());
    }
}
