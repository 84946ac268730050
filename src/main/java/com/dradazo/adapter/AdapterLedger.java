/*
 * Shows a list of ledger entries in a RecyclerView, one row per LedgerItem. onCreateViewHolder
 * inflates LayoutResources.ledger_custom_row, and the holder looks up its five TextViews once per
 * row. onBindViewHolder copies the item's particulars, date, credit, debit and balance strings
 * into those views. The adapter keeps the caller's list object itself, not a copy.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.LedgerItem;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.util.ArrayList;

public class AdapterLedger extends RecyclerView.Adapter<AdapterLedger.ReportViewHolder> {
    private final ArrayList<LedgerItem> mList;
    private final Activity _activity;

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        private final TextView particulars;
        private final TextView trndate;
        private final TextView credit;
        private final TextView debit;
        private final TextView balance;

        /**
         * Each id must exist in ledger_custom_row, or findViewById returns null and the setText in
         * onBindViewHolder throws.
         */
        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            particulars = (TextView) itemView.findViewById(ViewIds.particulars);
            trndate = (TextView) itemView.findViewById(ViewIds.trndate);
            credit = (TextView) itemView.findViewById(ViewIds.credit);
            debit = (TextView) itemView.findViewById(ViewIds.debit);
            balance = (TextView) itemView.findViewById(ViewIds.bal);

        }
    }

    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params from it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.ledger_custom_row, parent, false);
        return new ReportViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLedger.ReportViewHolder holder, int position) {
        // position indexes mList directly, so the list must not shrink without notifying the
        // adapter, or get throws IndexOutOfBoundsException.
        LedgerItem ld = mList.get(position);
        holder.particulars.setText(ld.particulars);
        holder.trndate.setText(ld.trndate);
        holder.credit.setText(ld.credit);
        holder.debit.setText(ld.debit);
        holder.balance.setText(ld.balance);
    }

    public AdapterLedger(ArrayList<LedgerItem> list, Activity activity) {
        this.mList = list;
        this._activity = activity;
    }

    @Override
    public int getItemCount() {
        // Row count follows the live list, so an empty list shows no rows.
        return mList.size();
    }
}
