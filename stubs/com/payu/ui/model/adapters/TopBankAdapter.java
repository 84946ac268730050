// Stands in for PayU CheckoutPro's top-banks adapter (com.payu.ui.model.adapters.TopBankAdapter): a
// click on a bank marks it chosen.
package com.payu.ui.model.adapters;

import android.view.View;

public class TopBankAdapter {
    public View selectedView;

    public static class ViewHolder {
        public static void a(TopBankAdapter adapter, View view) {
            if (adapter.selectedView != null) {
                adapter.selectedView.setSelected(false);
            }
            view.setSelected(true);
            adapter.selectedView = view;
        }
    }
}
