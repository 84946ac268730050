/*
 * Looks up the views of one money-transfer report row by id when the holder is created. It also
 * keeps a reference to the owning ReportListAdapter, so code holding the holder can reach both the
 * row's views and its adapter.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.solritra.dmrcmnmoneytransfer.IdResources;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter that created this holder. Never reassigned, because it is final.
     */
    public final ReportListAdapter adapter;
    public final ImageView logo;
    public final TextView transactionId;
    public final TextView transactionDate;
    public final TextView senderName;
    public final TextView beneficiaryName;
    public final TextView amount;
    public final TextView bankMode;
    public final TextView status;
    public final TextView charge;
    public final TextView remark;
    public final TextView transactionMode;
    public final Button downloadReceipt;

    /**
     * Each field's type is inferred from the generic return of findViewById. A layout view of an
     * incompatible class throws ClassCastException here, at construction, rather than later during
     * binding.
     */
    public ReportViewHolder(ReportListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        logo = itemView.findViewById(IdResources.ivFees);
        // The root layout and the loading button are looked up only into local variables, so they
        // are not kept on the holder.
        RelativeLayout mainLayout = (RelativeLayout) itemView.findViewById(IdResources.rl_report);
        transactionId = itemView.findViewById(IdResources.mt_trnid);
        transactionDate = itemView.findViewById(IdResources.mt_trndate);
        senderName = itemView.findViewById(IdResources.mt_cust_name);
        beneficiaryName = itemView.findViewById(IdResources.mt_rec_name);
        amount = itemView.findViewById(IdResources.mt_amount);
        bankMode = itemView.findViewById(IdResources.mt_bank_ac_mode);
        status = itemView.findViewById(IdResources.mt_status);
        charge = itemView.findViewById(IdResources.mt_trnfee);
        remark = itemView.findViewById(IdResources.mt_remark);
        transactionMode = itemView.findViewById(IdResources.tvMode);
        // downloadReceipt, like the other views, is null if the inflated layout lacks its id. The
        // holder does not check this, so binding code must have a matching layout.
        downloadReceipt = itemView.findViewById(IdResources.downloadbtn);
        LoadingButton loadingButton = itemView.findViewById(IdResources.loading_btn);
    }
}
