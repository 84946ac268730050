/*
 * Binds AEPS settlement rows into a RecyclerView item layout. On each bind, onBindViewHolder
 * copies the bean's string fields into TextViews, colors the status label by its value, and hides
 * the bank row for "To Wallet" transactions. MyViewHolder looks up the views once and records the
 * status label's original text colors, which the bind restores for statuses it does not recognise.
 * Rows have no click handling.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.AEPSSettlementBean;
import com.dradazo.ViewIds;

import java.io.File;
import java.util.List;

public class AdapterAEPSSettlementRpt extends RecyclerView.Adapter<AdapterAEPSSettlementRpt.MyViewHolder> {

    private final BasePage baseP = new BasePage();

    private final List<AEPSSettlementBean> serviceArray;
    private final Context context;
    private final int resourceLay;
    File tempfile;
    private File extBaseDir;

    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it.
     */
    public AdapterAEPSSettlementRpt(Context context, List<AEPSSettlementBean> serviceArray, int lay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = lay;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params from the XML, and RecyclerView attaches the row
        // itself, hence attachToRoot false.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Indexes the list by the holder's adapter position rather than the position parameter.
        final AEPSSettlementBean item = serviceArray.get(holder.getAdapterPosition());
        holder.trnId.setText(item.trnId);
        holder.trnDate.setText((item.trnDate));
        holder.amount.setText(item.amount);
        holder.statusText.setText(item.status);
        holder.bankName.setText(item.bankName);
        holder.trntype.setText(item.trnType);
        holder.accountNo.setText(item.accountNo);
        holder.remarks.setText(item.remarks);
        holder.actionDate.setText((item.actionDate));
        holder.actionRem.setText(item.actionRemarks);

        // charge must be non-null because isEmpty() is called on it. An empty charge shows "0.00"
        // instead of a blank field.
        holder.charge.setText(item.charge.isEmpty()?"0.00":item.charge);

        holder.discPer.setText((item.discPer));
        holder.discRs.setText(item.discRs);
        // trnsAmount shows the same item.amount value as the amount field.
        holder.trnsAmount.setText(item.amount);
        holder.discRs.setText(item.discRs);
        holder.txtutr.setText(item.utr);
        holder.mode.setText(item.mode);

        // Status matching ignores case, and item.status must be non-null. A status outside this
        // list gets the layout's default color back, so a recycled view does not keep an old color.
        if (item.status.equalsIgnoreCase("PENDING")) {
            holder.statusText.setTextColor(Color.BLUE);
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Success")) {
            holder.statusText.setTextColor(Color.rgb(0, 100, 0));
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Failed")) {
            holder.statusText.setTextColor(Color.RED);
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Hold")) {
            holder.statusText.setTextColor(Color.YELLOW);
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Refunded")) {
            holder.statusText.setTextColor(Color.MAGENTA);
            holder.statusText.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Under Queue")) {
            holder.statusText.setTextColor(Color.CYAN);
            holder.statusText.setText(item.status);
        } else {
            holder.statusText.setTextColor(holder.defaultStatusColors);
            holder.statusText.setText(item.status);
        }


        // Unlike the status match, this match is exact and case-sensitive, so "to wallet" still
        // shows the bank row. trnType must be non-null. Both branches set visibility, so a
        // recycled row does not keep the state of a row it showed before.
        if (item.trnType.equals("To Wallet")){
            holder.table_bank.setVisibility(View.GONE);
        }else {
            holder.table_bank.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. Views are found once at creation and
     * reused on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView trnId, trnDate, amount, statusText,bankName,trntype,accountNo,remarks,actionDate,actionRem,trnsAmount,discPer,discRs,txtutr,mode,custmob,utr,statuscode,charge;
        TableRow table_bank;
        ColorStateList defaultStatusColors;

        public MyViewHolder(View view) {
            super(view);

            trnId = (TextView) view.findViewById(ViewIds.trnID);
            trnDate = (TextView) view.findViewById(ViewIds.trnDate);
            amount = (TextView) view.findViewById(ViewIds.amount);
            statusText = (TextView) view.findViewById(ViewIds.status);
            bankName = (TextView) view.findViewById(ViewIds.bankName);
            trntype = (TextView) view.findViewById(ViewIds.trn_type);
            accountNo = (TextView) view.findViewById(ViewIds.accountNo);
            remarks = (TextView) view.findViewById(ViewIds.remarks);
            actionDate = (TextView) view.findViewById(ViewIds.actionDate);
            actionRem = (TextView) view.findViewById(ViewIds.actionRemarks);
            discPer = (TextView) view.findViewById(ViewIds.discPer);
            trnsAmount = (TextView) view.findViewById(ViewIds.trnsAmount);
            discRs = (TextView) view.findViewById(ViewIds.discRs);
            txtutr = (TextView) view.findViewById(ViewIds.utr);
            mode = (TextView) view.findViewById(ViewIds.txt_mode);
            charge = (TextView) view.findViewById(ViewIds.charge);
            // The layout's view with this id must be a TableRow, or the cast throws when the
            // holder is created.
            table_bank = (TableRow) view.findViewById(ViewIds.table_bank);
            // Captured in the constructor, before any bind recolors the label. Read after a bind,
            // it would return a status color instead of the layout's own color.
            defaultStatusColors = statusText.getTextColors();
        }
    }
}
