package com.dradazo;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One micro-ATM report row. The adapter looks the views up once after creating the holder and
 * fills them on every bind.
 */
public final class FinoMatmHolder extends RecyclerView.ViewHolder {
    public TextView trnId, trnDate, trnRrn, trnCardNo, trnAbBal, trnAmt, discP, discR, status;
    public TextView transactionId, txtMode, txtFinoMobNo, txtChd;
    public Button btnPrint;
    public ColorStateList defaultStatusColors;

    public FinoMatmHolder(View itemView) {
        super(itemView);
    }
}
