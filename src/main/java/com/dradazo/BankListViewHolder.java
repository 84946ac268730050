package com.dradazo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A bank_list_row of ReportListAdapter: bank name, account name, account number, branch and IFSC.
 */
public final class BankListViewHolder extends RecyclerView.ViewHolder {
    public final TextView bankNameView;
    public final TextView acNameView;
    public final TextView bankCodeView;
    public final TextView branchNameView;
    public final TextView ifscView;

    public BankListViewHolder(View itemView) {
        super(itemView);
        bankNameView = (TextView) itemView.findViewById(ViewIds.b_name);
        acNameView = (TextView) itemView.findViewById(ViewIds.ac_name);
        bankCodeView = (TextView) itemView.findViewById(ViewIds.ac_number);
        branchNameView = (TextView) itemView.findViewById(ViewIds.branch);
        ifscView = (TextView) itemView.findViewById(ViewIds.ifsc);
    }
}
