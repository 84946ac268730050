/*
 * Binds TopupReportItem entries to RecyclerView rows. onCreateViewHolder inflates the layout id
 * given to the constructor, and the holder looks up seven TextViews once. onBindViewHolder then
 * fills them from the item at the holder's adapter position. Only the date, particulars and
 * balance views receive item text; the other four are given null text on each bind.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.TopupReportItem;
import com.dradazo.ViewIds;

import java.util.List;

public class AdapterTopupList extends RecyclerView.Adapter<AdapterTopupList.MyViewHolder> {

    private final Context context;
    private final List<TopupReportItem> serviceArray;
    private final int resourceLay;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView trndate, particulars, credit, dabit, balance, firm, twallet;


        public MyViewHolder(View view) {
            super(view);

            trndate = view.findViewById(ViewIds.o_date);
            particulars = view.findViewById(ViewIds.o_amount);
            credit = view.findViewById(ViewIds.pmode);
            dabit = view.findViewById(ViewIds.tdate);
            balance = view.findViewById(ViewIds.tamount);
            firm = view.findViewById(ViewIds.fname);
            twallet = view.findViewById(ViewIds.twallet);

        }
    }


    public AdapterTopupList(Context context, List<TopupReportItem> serviceArray, int resource) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resource;
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // The item comes from getAdapterPosition, not the i argument; if that returns
        // RecyclerView.NO_POSITION (-1), get throws IndexOutOfBoundsException.
        final TopupReportItem service = this.serviceArray.get(myViewHolder.getAdapterPosition());

        myViewHolder.trndate.setText(service.trnDate);
        myViewHolder.particulars.setText(service.particulars);
        // Clearing these four views on every bind keeps a recycled row from still showing text set
        // by an earlier item.
        myViewHolder.credit.setText(null);
        myViewHolder.dabit.setText(null);
        myViewHolder.balance.setText(service.balance);
        myViewHolder.firm.setText(null);
        myViewHolder.twallet.setText(null);



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(resourceLay, viewGroup, false);

        return new MyViewHolder(itemView);
    }

}
