/*
 * Holds the views of a beneficiary row for a RecyclerView; the constructor only passes itemView to
 * the superclass, so every field stays null until a caller assigns it.
 */
package com.norvalia.AdapterLib;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
    public TextView bankName;
    public TextView beneficiaryNo;
    public TextView accountNo;
    public TextView ifscCode;
    public ColorStateList defaultStatusColors;

    public BeneficiaryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
