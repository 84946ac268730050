/*
 * Sets ROfferRecharge's amount field to the amount of the tapped offer plan and then closes the
 * dialog that listed the plans.
 */
package com.dradazo;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.norvalia.BeansLib.ROfferPlan;

import java.util.ArrayList;

public final class OfferItemClickListener implements AdapterView.OnItemClickListener {
    public final ROfferRecharge activity;
    public final ArrayList items;
    public final Dialog dialog;

    public OfferItemClickListener(ROfferRecharge activity, ArrayList items, Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so items must be in the same order as the list's rows,
        // and each element is cast to ROfferPlan.
        activity.amountView.setText(((ROfferPlan) items.get(position)).amount);
        dialog.dismiss();
    }
}
