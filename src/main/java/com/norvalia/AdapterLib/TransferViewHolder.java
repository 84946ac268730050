/*
 * Holds the views of a charge-slab row, which MultiTypeListAdapter kind 0 creates and binds; the
 * constructor looks up every view once, so binds need no further findViewById calls.
 */
package com.norvalia.AdapterLib;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ViewIds;

public final class TransferViewHolder extends RecyclerView.ViewHolder {
    public final  TextView chargeType;
    public final TextView subType;
    public final TextView maxAmount;
    public final TextView chargedAmount;
    public final LinearLayout root;

    public TransferViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each id must exist in the inflated layout; a missing one leaves its field null, and the
        // next bind fails with NullPointerException.
        root = itemView.findViewById(ViewIds.ll_root);
        chargeType = itemView.findViewById(ViewIds.chgtype);
        subType = itemView.findViewById(ViewIds.subtype);
        maxAmount = itemView.findViewById(ViewIds.maxamt);
        chargedAmount = itemView.findViewById(ViewIds.chgdamt);
    }
}
