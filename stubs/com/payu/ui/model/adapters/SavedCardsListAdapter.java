// Stands in for PayU CheckoutPro's saved cards adapter (com.payu.ui.model.adapters.SavedCardsListAdapter): a
// click on a card row marks it chosen.
package com.payu.ui.model.adapters;

import android.view.View;

public class SavedCardsListAdapter {
    public View selectedView;

    public static class ViewHolder {
        public static void a(SavedCardsListAdapter adapter, ViewHolder holder, View view) {
            if (adapter.selectedView != null) {
                adapter.selectedView.setSelected(false);
            }
            view.setSelected(true);
            adapter.selectedView = view;
        }
    }
}
