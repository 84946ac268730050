/*
 * Lists ChildUser members in a RecyclerView and lets the caller swap in a filtered list. Each
 * holder finds the member's text views and the DMR row once. Binding reads
 * com.norvalia.SessionGlobals.wallets on every call, so a change to that value shows on the next
 * rebind. onFilterData replaces the backing list and calls notifyDataSetChanged, so every visible
 * row is bound again from the new list.
 */
package com.dradazo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ChildUser;
import com.dradazo.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class AdapterMemberList extends RecyclerView.Adapter<AdapterMemberList.MyViewHolder> {
    /**
     * The constructor replaces this empty list, so the adapter always starts with the caller's
     * list.
     */
    private List<ChildUser> serviceArray = new ArrayList<>();
    private final Context context;
    private final int resourceLay;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fname, mname, mcode, mobno, discount, balance, dmr;
        LinearLayout dmr_row;

        public MyViewHolder(View view) {
            super(view);
            fname = (TextView) view.findViewById(ViewIds.firmname);
            mname = (TextView) view.findViewById(ViewIds.membername);
            mcode = (TextView) view.findViewById(ViewIds.membercode);
            mobno = (TextView) view.findViewById(ViewIds.mobNo);
            discount = (TextView) view.findViewById(ViewIds.discount);
            balance = (TextView) view.findViewById(ViewIds.balance);
            dmr = (TextView) view.findViewById(ViewIds.dmr_bal);
            dmr_row = (LinearLayout) view.findViewById(ViewIds.dmr_row);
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
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The adapter position is the index into serviceArray, which may be a list passed to
        // onFilterData.
        int po = holder.getAdapterPosition();
        final ChildUser serviceList = serviceArray.get(po);

        // The DMR row is shown only when com.norvalia.SessionGlobals.wallets is 2, and is set on every bind
        // because holders are reused.
        if (com.norvalia.SessionGlobals.wallets == 2) {
            holder.dmr_row.setVisibility(View.VISIBLE);
        } else {
            holder.dmr_row.setVisibility(View.GONE);
        }

        holder.fname.setText(serviceList.firmName);
        holder.mcode.setText(serviceList.memberCode);
        holder.mname.setText(serviceList.memberName);
        holder.mobno.setText(serviceList.mobileNumber);
        holder.discount.setText(serviceList.commission);
        holder.balance.setText(serviceList.balance);
        // When wallets is not 2, the DMR text is left as it was from a reused holder, but the row
        // is hidden then.
        if (com.norvalia.SessionGlobals.wallets == 2) {
            holder.dmr.setText(serviceList.dmrBalance);
        }

    }

    /**
     * The given list is kept as is; later changes to it need a notify call before they show.
     */
    public AdapterMemberList(Context context, List<ChildUser> serviceArray, int resourceLayout) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLayout;
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    /**
     * Takes the filtered list itself as the new data, e.g. a two-item result makes getItemCount
     * return 2; notifyDataSetChanged then rebinds all rows, because no finer change is reported.
     */
    public void onFilterData(List<ChildUser> mFilterList) {
        serviceArray = mFilterList;
        notifyDataSetChanged();
    }
}
