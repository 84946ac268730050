/*
 * Holds the five text views of one bank row, each looked up by id once when the holder is built,
 * so a RecyclerView adapter can fill a reused row without searching its views again.
 */
package com.dradazo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BankViewHolder extends RecyclerView.ViewHolder {
    public final TextView bankName;
    public final TextView accountName;
    public final TextView accountNumber;
    public final TextView ifsc;
    public final TextView branch;

    public BankViewHolder(View itemView) {
        super(itemView);
        this.bankName = itemView.findViewById(R.id.b_name);
        this.accountName = itemView.findViewById(R.id.ac_name);
        this.accountNumber = itemView.findViewById(R.id.ac_number);
        this.branch = itemView.findViewById(R.id.branch);
        this.ifsc = itemView.findViewById(R.id.ifsc);
    }
}
