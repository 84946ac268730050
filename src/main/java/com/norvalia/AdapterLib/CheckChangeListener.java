/*
 * Keeps a shared list of selected amounts in step with a checkbox: each toggle adds or removes
 * this item's amount in the adapter's context list, then passes the whole list to the detail
 * screen's updateTotal. The adapter's context and listener must really be an ArrayList and an
 * OSerDynamicDetail, or the casts throw ClassCastException.
 */
package com.norvalia.AdapterLib;

import android.widget.CompoundButton;

import com.norvalia.BeansLib.AmountItem;
import com.norvalia.OSerDynamicDetail;

import java.util.ArrayList;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiViewAdapter holder;
    public final AmountItem item;

    public CheckChangeListener(MultiViewAdapter multiViewAdapter, AmountItem selectableItem) {
        this.holder = multiViewAdapter;
        this.item = selectableItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AmountItem selectableItem = this.item;
        MultiViewAdapter multiViewAdapter = this.holder;
        // Both paths end in updateTotal with the full list, so the total is rebuilt from the
        // current selection rather than adjusted by one amount.
        if (isChecked) {
            ((ArrayList) multiViewAdapter.context).add(selectableItem.amount);
            ((OSerDynamicDetail) multiViewAdapter.listener).updateTotal((ArrayList) multiViewAdapter.context);
            return;
        }
        ((ArrayList) multiViewAdapter.context).remove(selectableItem.amount);
        ((OSerDynamicDetail) multiViewAdapter.listener).updateTotal((ArrayList) multiViewAdapter.context);
    }
}
