/*
 * Handles a tap on a discount menu entry by asking the holder's activity to fetch a slab pattern
 * for the tapped title. When c.R is not below c.S, it requests group 0. Otherwise it takes the
 * group id from the groupList entry at the pattern spinner's current position, and it fetches
 * nothing while that list is null or empty.
 */
package com.dradazo;

import com.norvalia.BeansLib.GroupPatternBean;
import com.dradazo.adapter.DiscountAdapter;

import java.util.ArrayList;

public final class DiscountMenuClickListener implements DiscountAdapter.OnDiscItemClickListener {

    private final DiscountMatrixResponseListener holder;

    public DiscountMenuClickListener(DiscountMatrixResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onMenuClick(String title) {
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {
            holder.activity.fetchSlabPattern(0, title);
        } else {
            ArrayList<GroupPatternBean> lstMatrixSpinner = holder.activity.groupList;
            if (lstMatrixSpinner != null && !lstMatrixSpinner.isEmpty()) {
                // The spinner position is used directly as a list index, so the spinner and
                // groupList must hold the same groups in the same order. A position past the end
                // throws IndexOutOfBoundsException.
                GroupPatternBean group =
                        lstMatrixSpinner.get(holder.activity.patternSpinner.getSelectedItemPosition());
                // groupId is held as text, so Integer.parseInt throws NumberFormatException unless
                // it is a whole number; for example "12" gives group 12.
                holder.activity.fetchSlabPattern(Integer.parseInt(group.groupId), title);
            }
        }

    }
}
