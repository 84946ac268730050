/*
 * Backs a RecyclerView for three row layouts, fixed per instance by the constructor that set kind:
 * the first constructor gives 0, the DMRCMNAddRecipient constructor gives 1, and the no-argument
 * one gives 2. onCreateViewHolder inflates layoutRes into the holder type for that kind, and
 * onBindViewHolder casts the holder back to the same type, so the two switches must stay in step.
 * Kinds 1 and 2 attach a ClickDispatcher to each row's add button.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickDispatcher;
import com.norvalia.BeansLib.ChargeSlab;
import com.example.commonutils.ColorRes;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientSummary;
import com.solritra.dmrcmnmoneytransfer.adapter.BeneficiaryListViewHolder;
import com.solritra.nppmoneytransfer.Beans.RecipientDetails;
import com.solritra.nppmoneytransfer.ViewIds;
import com.solritra.nppmoneytransfer.adapter.RecipientViewHolder;

import java.util.ArrayList;

/**
 * One adapter for three row types, chosen by kind: 0 binds ChargeSlab items into
 * TransferViewHolder, 1 binds RecipientSummary into BeneficiaryListViewHolder, any other value binds
 * RecipientDetails into RecipientViewHolder. items must hold only that kind's type, or the cast in
 * onBindViewHolder throws ClassCastException.
 */
public final class MultiTypeListAdapter extends RecyclerView.Adapter {
    /**
     * Final, so a single adapter never changes its row type after construction.
     */
    public final int kind;
    public ArrayList items;
    public Context context;
    /**
     * Inflated for every row; it must contain the view ids that the kind's holder looks up.
     */
    public int layoutRes;

    public MultiTypeListAdapter(Context context, ArrayList items, int layoutRes) {
        this.kind = 0;
        this.items = items;
        this.context = context;
        this.layoutRes = layoutRes;
}

    /**
     * Sets only kind; items, context and layoutRes keep their defaults of null, null and 0 until
     * they are assigned directly.
     */
    public MultiTypeListAdapter() {
        this.kind = 2;
}

    public MultiTypeListAdapter(ArrayList items, int layoutRes, DMRCMNAddRecipient com) {
        this.kind = 1;
        this.items = items;
        this.layoutRes = layoutRes;
        // The DMRCMNAddRecipient passed in is stored as this adapter's Context.
        this.context = com;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // All three branches return items.size().
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        switch (this.kind) {
            case 0:
                TransferViewHolder viewHolder = (TransferViewHolder) recyclerViewHolder;
                // The slab is looked up by getAdapterPosition() rather than the bound index i.
                int adapterPos = viewHolder.getAdapterPosition();
                ChargeSlab slab = (ChargeSlab) this.items.get(adapterPos);

                viewHolder.chargeType.setText(slab.type);
                viewHolder.subType.setText(slab.subType);

                // A slab whose maxAmount is the literal "Slab" gets the status bar colour, white
                // text and maxAmount shown as it is. Other slabs show a range: minAmount "100" and
                // maxAmount "1000" display as "100 -\n1000".
                if (slab.maxAmount.equals("Slab")) {
                    viewHolder.root.setBackgroundColor(this.context.getColor(ColorRes.statusBarColor));
                    viewHolder.maxAmount.setText(slab.maxAmount);
                    viewHolder.maxAmount.setTextColor(Color.WHITE);
                    viewHolder.chargeType.setTextColor(Color.WHITE);
                    viewHolder.chargedAmount.setTextColor(Color.WHITE);
                    viewHolder.chargedAmount.setText(slab.chargeAmount);
                    // This branch sets chargedAmount itself and returns, so the chargedAmount
                    // write below runs only for range rows.
                    return;
                } else {
                    viewHolder.maxAmount.setText(slab.minAmount + " -\n" +
                            slab.maxAmount);
                    // Every colour set in the Slab branch is reset here, because a recycled holder
                    // may last have shown a Slab row. subType's colours serve as the default
                    // because that branch never changes them.
                    viewHolder.root.setBackgroundColor(this.context.getColor(ColorRes.white));
                    viewHolder.maxAmount.setTextColor(viewHolder.subType.getTextColors());
                    viewHolder.chargeType.setTextColor(viewHolder.subType.getTextColors());
                    viewHolder.chargedAmount.setTextColor(viewHolder.subType.getTextColors());
                }

                viewHolder.chargedAmount.setText(slab.chargeAmount);


                break;
            case 1:
                BeneficiaryListViewHolder viewHolder2 = (BeneficiaryListViewHolder) recyclerViewHolder;
                int pos = viewHolder2.getAdapterPosition();
                RecipientSummary recipientSummary = (RecipientSummary) this.items.get(pos);
                viewHolder2.bankName.setText(recipientSummary.bankName);
                // beneficiaryNo is always blanked instead of being bound from the item.
                viewHolder2.beneficiaryNo.setText("");
                viewHolder2.accountNo.setText(recipientSummary.accountNo);
                viewHolder2.beneficiaryName.setText(recipientSummary.name);
                viewHolder2.ifscCode.setText(recipientSummary.ifsc);
                viewHolder2.lastTransactionDate.setText(recipientSummary.ltd);
                viewHolder2.verifiedText.setText(recipientSummary.verified);
                // The dispatcher gets code 12, this adapter and the row's item. It is rebuilt on
                // every bind, so a recycled holder's button acts on its current row.
                viewHolder2.addButton.setOnClickListener(new ClickDispatcher(12, MultiTypeListAdapter.this, recipientSummary));
                break;
            default:
                RecipientViewHolder viewHolder3 = (RecipientViewHolder) recyclerViewHolder;
                int adapterPos3 = viewHolder3.getAdapterPosition();
                RecipientDetails recipientDetails = (RecipientDetails) this.items.get(adapterPos3);
                viewHolder3.bankName.setText(recipientDetails.bankName);
                viewHolder3.beneficiaryNo.setText("");
                viewHolder3.accountNo.setText(recipientDetails.accountNo);
                viewHolder3.beneficiaryName.setText(recipientDetails.name);
                viewHolder3.ifscCode.setText(recipientDetails.ifsc);
                viewHolder3.lastTransactionDate.setText(recipientDetails.ltd);
                viewHolder3.verifiedText.setText(recipientDetails.verified);
                // Same wiring as kind 1 but with code 14 and the RecipientDetails item.
                viewHolder3.addButton.setOnClickListener(new ClickDispatcher(14, MultiTypeListAdapter.this, recipientDetails));
                break;
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                // TransferViewHolder looks up its own views in its constructor.
                return new TransferViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false));
            case 1:
                return new BeneficiaryListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false));
            default:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes,
                        viewGroup, false);
                RecipientViewHolder inflate3 = new RecipientViewHolder(inflate);

                // RecipientViewHolder's fields are filled here after construction, using the
                // nppmoneytransfer ViewIds. onBindViewHolder writes to every one of these fields,
                // so each id must be present in layoutRes.
                inflate3.bankName = inflate.findViewById(ViewIds.txtBankName);
                inflate3.accountNo = inflate.findViewById(ViewIds.txtAccNo);
                inflate3.beneficiaryName = inflate.findViewById(ViewIds.txtBeneficiaryName);
                inflate3.beneficiaryNo = inflate.findViewById(ViewIds.txtBeneficiaryNo);
                inflate3.ifscCode = inflate.findViewById(ViewIds.txtIFSCCode);
                inflate3.verifiedText = inflate.findViewById(ViewIds.txtVerified);
                inflate3.lastTransactionDate = inflate.findViewById(ViewIds.txtlasttrndate);
                inflate3.addButton = inflate.findViewById(ViewIds.btnadd);
                return inflate3;
        }
        }

}
