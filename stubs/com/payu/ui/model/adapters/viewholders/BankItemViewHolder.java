// Stands in for PayU CheckoutPro's BankItemViewHolder (com.payu.ui.model.adapters.viewholders): a click on a bank row marks it chosen.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

public class BankItemViewHolder {
    public static void a(BankItemViewHolder holder, View view) {
        view.setSelected(!view.isSelected());
    }
}
