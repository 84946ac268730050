package com.nornenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One bill-payment report row of ReceiptAdapter. The adapter looks the views up once in
 * onCreateViewHolder and fills them on every bind.
 */
public final class ReceiptViewHolder extends RecyclerView.ViewHolder {
    public TextView trnIdView, trnDateView, trnAmountView, custNoView, statusView, statusMsgView;
    public TextView serviceNameView, serviceTypeView, providerIdView, serviceIdView, operatorIdView;
    public Button showButton;
    public ImageView confirmImageView;

    public ReceiptViewHolder(View itemView) {
        super(itemView);
    }
}
