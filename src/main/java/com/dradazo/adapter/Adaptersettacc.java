/*
 * Displays a list of SpinnerItem records as account rows in a RecyclerView. onCreateViewHolder
 * inflates the layout id given to the constructor. MyViewHolder looks up five TextViews by id once
 * per inflated view, and onBindViewHolder copies four item fields into them.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.SpinnerItem;
import com.dradazo.ViewIds;

import java.util.List;

public class Adaptersettacc extends RecyclerView.Adapter<Adaptersettacc.MyViewHolder> {

    private final Context context;
    private final List<SpinnerItem> serviceArray;
    private final int resourceLay;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The item is read by the holder's adapter position, not the position argument. The fields
        // map as follows: oprName to the bank name, oprCode to the account name, block to the
        // account number and amount to the IFSC view.
        final SpinnerItem accList = serviceArray.get(holder.getAdapterPosition());
        holder.txtBankaname.setText(accList.oprName);
        holder.txtaccnm.setText(accList.oprCode);
        holder.txtaccno.setText(accList.block);
        holder.txtifsc.setText(accList.amount);
        // The record id view is always cleared, so a recycled row never keeps text from an earlier
        // binding.
        holder.txtrecid.setText(null);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resourceLay, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtBankaname, txtaccnm, txtaccno, txtifsc, txtrecid;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtrecid= (TextView) itemView.findViewById(ViewIds.recid);
            txtBankaname = (TextView) itemView.findViewById(ViewIds.bankname);
            txtaccnm = (TextView) itemView.findViewById(ViewIds.ac_name);
            txtaccno = (TextView) itemView.findViewById(ViewIds.accountno);
            txtifsc = (TextView) itemView.findViewById(ViewIds.ifsc);
        }
    }

    public Adaptersettacc(Context context, List<SpinnerItem> serviceArray, int resourceLay) {

        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

}
