// Stands in for PayU CheckoutPro's saved payment options adapter (com.payu.ui.model.adapters.SavedOptionsListAdapter): a
// click on a option row marks it chosen.
package com.payu.ui.model.adapters;

import android.view.View;

public class SavedOptionsListAdapter {
    public View selectedView;

    public static class ViewHolder {
        public static void a(SavedOptionsListAdapter adapter, ViewHolder holder, View view) {
            if (adapter.selectedView != null) {
                adapter.selectedView.setSelected(false);
            }
            view.setSelected(true);
            adapter.selectedView = view;
        }
    }
}
