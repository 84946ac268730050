/*
 * Holds the text views of one transaction row so a RecyclerView adapter can fill a reused row
 * without searching its layout again.
 */
package com.nornenix;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView trnIdView;
    public final TextView trnDateView;
    public final TextView trnCustNameView;
    public final TextView trnCustMobView;
    public final TextView trnCustEmailView;
    public final TextView trnDiscountView;
    public final TextView trnStatusView;

    /**
     * Looks up each view once per created row. An id that is missing from the row layout leaves
     * that field null, and a view that is not a TextView fails the cast here.
     */
    public TransactionViewHolder(View itemView) {
        super(itemView);
        trnIdView = (TextView) itemView.findViewById(IdRes.txt_trnid);
        trnDateView = (TextView) itemView.findViewById(IdRes.txt_trndate);
        trnCustNameView = (TextView) itemView.findViewById(IdRes.txt_trncustname);
        trnCustMobView = (TextView) itemView.findViewById(IdRes.txt_trncustmob);
        trnCustEmailView = (TextView) itemView.findViewById(IdRes.txt_trncustemail);
        trnDiscountView = (TextView) itemView.findViewById(IdRes.txt_trndiscount);
        trnStatusView = (TextView) itemView.findViewById(IdRes.txt_trnstatus);
    }
}
