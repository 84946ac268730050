// Stands in for PayU CheckoutPro's SearchViewHolder (com.payu.ui.model.adapters.viewholders): a click on the bank search row marks it chosen.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

public class SearchViewHolder {
    public static void a(SearchViewHolder holder, View view) {
        view.setSelected(!view.isSelected());
    }
}
