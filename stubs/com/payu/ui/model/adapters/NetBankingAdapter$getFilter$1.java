// Stands in for the filter of PayU CheckoutPro's net-banking adapter (com.payu.ui.model.adapters): a
// shows the filtered banks.
package com.payu.ui.model.adapters;

public class NetBankingAdapter$getFilter$1 {
    public static void a(NetBankingAdapter adapter) {
        adapter.banks = new java.util.ArrayList<>(adapter.filteredBanks);
    }
}
