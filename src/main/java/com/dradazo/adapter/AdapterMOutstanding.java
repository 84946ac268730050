/*
 * Binds ReportItem entries to RecyclerView rows whose layout id the caller supplies. Each holder
 * finds six TextViews by id, and onBindViewHolder fills them with the item's firm, received,
 * refill, debit, outstanding and member code strings. The item count is the size of the list
 * passed to the constructor, which is kept as the same object.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ReportItem;
import com.dradazo.ViewIds;

import java.util.List;

public class AdapterMOutstanding extends RecyclerView.Adapter<AdapterMOutstanding.MyViewHolder> {
    private final List<ReportItem> serviceArray;
    private final Context context;
    /**
     * Layout inflated for every row; it must contain all six ids that MyViewHolder looks up.
     */
    private final int resourceLay;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView firm, received, refill, debit, outstanding, mcode;

        public MyViewHolder(View view) {
            super(view);
            firm = (TextView) view.findViewById(ViewIds.firm);
            received = (TextView) view.findViewById(ViewIds.receivedValue);
            refill = (TextView) view.findViewById(ViewIds.refillValue);
            debit = (TextView) view.findViewById(ViewIds.debitvalue);
            mcode = (TextView) view.findViewById(ViewIds.mcode);
            outstanding = (TextView) view.findViewById(ViewIds.outstandingValue);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(resourceLay, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Reads the holder's current adapter position instead of the position argument; during a
        // normal bind both give the same index.
        final int po= holder.getAdapterPosition();
        final ReportItem serviceList = serviceArray.get(po);


        holder.firm.setText(serviceList.firm);
        holder.received.setText(serviceList.received);
        holder.refill.setText(serviceList.refill);
        holder.debit.setText(serviceList.debit);
        holder.outstanding.setText(serviceList.outstanding);
        holder.mcode.setText(serviceList.memberCode);
    }

    /**
     * The context is stored, but binding uses the parent's context to inflate rows.
     */
    public AdapterMOutstanding(Context context, List<ReportItem> serviceArray, int resourceLayout) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLayout;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so nothing is bound.
        return serviceArray.size();
    }
}
