// Stands in for PayU CheckoutPro's other payment options adapter
// (com.payu.ui.model.adapters.OtherPaymentOptionsAdapter): a click on an option row marks it chosen.
package com.payu.ui.model.adapters;

import android.view.View;

public class OtherPaymentOptionsAdapter {
    public View selectedView;

    public static class ViewHolder {
        public static void a(ViewHolder holder, OtherPaymentOptionsAdapter adapter, View view) {
            if (adapter.selectedView != null) {
                adapter.selectedView.setSelected(false);
            }
            view.setSelected(true);
            adapter.selectedView = view;
        }
    }
}
