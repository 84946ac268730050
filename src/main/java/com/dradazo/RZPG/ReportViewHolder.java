package com.dradazo.RZPG;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the Razorpay status report; the adapter finds and sets the views after making it.
 */
public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public TextView trnId;
    public TextView status;
    public TextView trnDate;
    public TextView amount;
    public TextView serType;
    public TextView mode;
    public TextView trnChargeP;
    public TextView trnChargeR;
    public TextView aChargeP;
    public TextView aChargeR;
    public ColorStateList defaultStatusColors;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}
