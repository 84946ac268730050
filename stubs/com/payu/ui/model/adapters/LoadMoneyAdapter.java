// Stands in for PayU CheckoutPro's load-money amounts adapter (com.payu.ui.model.adapters.LoadMoneyAdapter): a
// click on a amount row marks it chosen.
package com.payu.ui.model.adapters;

import android.view.View;

public class LoadMoneyAdapter {
    public View selectedView;

    public static class ViewHolder {
        public static void a(LoadMoneyAdapter adapter, ViewHolder holder, View view) {
            if (adapter.selectedView != null) {
                adapter.selectedView.setSelected(false);
            }
            view.setSelected(true);
            adapter.selectedView = view;
        }
    }
}
