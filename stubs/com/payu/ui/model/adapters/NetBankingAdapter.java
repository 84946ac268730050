// Stands in for PayU CheckoutPro's net-banking list adapter (com.payu.ui.model.adapters.NetBankingAdapter):
// the banks it shows, narrowed by the filter.
package com.payu.ui.model.adapters;

import java.util.ArrayList;

public class NetBankingAdapter {
    public ArrayList<Object> banks = new ArrayList<>();
    public ArrayList<Object> filteredBanks = new ArrayList<>();
}
