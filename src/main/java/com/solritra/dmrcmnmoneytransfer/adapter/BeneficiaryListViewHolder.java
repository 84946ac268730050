/*
 * Keeps direct references to the views of one beneficiary row, so a RecyclerView adapter can fill
 * a recycled row without searching its layout again. The constructor looks up each view once by
 * its IdResources id and stores it in a public final field.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.dmrcmnmoneytransfer.IdResources;

public final class BeneficiaryListViewHolder extends RecyclerView.ViewHolder {
    public final Button addButton;
    public final TextView bankName;
    public final TextView accountNo;
    public final TextView beneficiaryName;
    public final TextView beneficiaryNo;
    public final TextView ifscCode;
    public final TextView verifiedText;
    public final TextView lastTransactionDate;

    /**
     * If the row layout lacks one of these ids, findViewById returns null and that final field
     * stays null for the holder's lifetime.
     */
    public BeneficiaryListViewHolder(View view) {
        super(view);
        bankName = view.findViewById(IdResources.txtBankName);
        accountNo = view.findViewById(IdResources.txtAccNo);
        beneficiaryName = view.findViewById(IdResources.txtBeneficiaryName);
        beneficiaryNo = view.findViewById(IdResources.txtBeneficiaryNo);
        ifscCode = view.findViewById(IdResources.txtIFSCCode);
        verifiedText = view.findViewById(IdResources.txtVerified);
        lastTransactionDate = view.findViewById(IdResources.txtlasttrndate);
        addButton = view.findViewById(IdResources.btnadd);
    }
}
