package com.dradazo;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvalia.BeansLib.OperatorBean;
import com.dradazo.adapter.OprGridViewAdapter;

import java.util.ArrayList;

/**
 * Filters the operator grid as the user types, by case-insensitive substring match on operatorName.
 * items must hold only OperatorBean, or the cast throws ClassCastException.
 */
public final class OperatorFilterWatcher implements TextWatcher {

    public final ArrayList items;
    public final OprGridViewAdapter adapter;

    public OperatorFilterWatcher(ArrayList items, OprGridViewAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do before text changed
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();

        // An empty query restores the full list.
        if (query.isEmpty()) {
            adapter.filterData(items);
        } else {
            ArrayList<OperatorBean> filteredList = new ArrayList<>();
            for (Object obj : items) {
                OperatorBean item = (OperatorBean) obj;
                if (item.operatorName.toUpperCase().contains(query.toUpperCase())) {
                    filteredList.add(item);
                }
            }
            // When nothing matches, the full list is shown instead of an empty grid.
            if (filteredList.isEmpty()) {
                adapter.filterData(items);
            } else {
                adapter.filterData(filteredList);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Nothing to do after text changed
    }
}
