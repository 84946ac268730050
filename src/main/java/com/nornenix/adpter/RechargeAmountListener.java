package com.nornenix.adpter;

import android.widget.CompoundButton;

import com.norvalia.AdapterLib.MultiViewAdapter;
import com.nornenix.BeansLib.RechargeAmountItem;

import java.util.ArrayList;

/**
 * Keeps the list of ticked amounts, held in the adapter's context, in step with a row's checkbox:
 * checking adds the row's amount, unchecking removes one equal entry.
 */
public final class RechargeAmountListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiViewAdapter adapter;
    public final RechargeAmountItem item;

    public RechargeAmountListener(MultiViewAdapter adapter, RechargeAmountItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            ((ArrayList) adapter.context).add(item.amount);
        } else {
            ((ArrayList) adapter.context).remove(item.amount);
        }
    }
}
