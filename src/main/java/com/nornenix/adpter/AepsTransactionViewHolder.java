package com.nornenix.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One AEPS / micro-ATM transaction row. The adapter looks the views up once after creating the
 * holder and fills them on every bind.
 */
public final class AepsTransactionViewHolder extends RecyclerView.ViewHolder {
    public TextView txtTrnId, txtTrnType, txtTrnDate, txtUid, lblUid, txtAmt, txtMobNo;
    public TextView txtBankRefNo, txtBankName, txtStDescription, txtAbl;
    public View trBankDetails;
    public Button btnShow;

    public AepsTransactionViewHolder(View itemView) {
        super(itemView);
    }
}
