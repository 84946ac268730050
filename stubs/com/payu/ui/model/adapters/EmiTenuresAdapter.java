// Stands in for PayU CheckoutPro's EMI tenures adapter (com.payu.ui.model.adapters.EmiTenuresAdapter): a
// click on a tenure row marks it chosen.
package com.payu.ui.model.adapters;

import android.view.View;

public class EmiTenuresAdapter {
    public View selectedView;

    public static class ViewHolder {
        public static void a(EmiTenuresAdapter adapter, ViewHolder holder, View view) {
            if (adapter.selectedView != null) {
                adapter.selectedView.setSelected(false);
            }
            view.setSelected(true);
            adapter.selectedView = view;
        }
    }
}
