/*
 * Holds the views of one transaction row for ReportListAdapter. Each view is looked up once by id
 * when the holder is created, so binding code can set values without searching the layout again. A
 * click anywhere on the row goes to a ClickHandler built with this holder and 20, and the creating
 * adapter is kept on the holder.
 */
package com.dradazo.upiCollectDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.ClickHandler;
import com.dradazo.ViewIds;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView tid;
    public final TextView amount;
    public final TextView status;
    public final TextView date;
    public final TextView txnId;
    public final TextView txnType;
    public final TextView remark;
    public final TextView refNo;
    public final TextView stsMessage;
    public final TextView utr;
    public final TextView mobile;
    public final View statusIndicator;
    public final ImageView downloadIcon;
    public final ReportListAdapter adapter;

    public TransactionViewHolder(final ReportListAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null for an id missing from the inflated row layout, so the
        // matching field would then be null.
        this.tid = itemView.findViewById(ViewIds.tv_tid);
        this.amount = itemView.findViewById(ViewIds.tv_amount);
        this.status = itemView.findViewById(ViewIds.tv_status);
        this.date = itemView.findViewById(ViewIds.tv_date);
        this.txnId = itemView.findViewById(ViewIds.tv_txn_id);
        this.txnType = itemView.findViewById(ViewIds.tv_txn_type);
        this.remark = itemView.findViewById(ViewIds.tv_remark);
        this.refNo = itemView.findViewById(ViewIds.tv_ref_no);
        this.stsMessage = itemView.findViewById(ViewIds.tvStsMessage);
        this.utr = itemView.findViewById(ViewIds.tv_utr);
        this.mobile = itemView.findViewById(ViewIds.tvMobile);
        this.statusIndicator = itemView.findViewById(ViewIds.view_status_indicator);
        this.downloadIcon = itemView.findViewById(ViewIds.ivDownload);

        // The listener covers the whole item view and is attached once per holder, so it serves
        // every item later bound to this holder.
        itemView.setOnClickListener(
                new ClickHandler(this, 20)
        );
    }
}
