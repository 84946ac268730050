/*
 * Lists a member's own bank accounts in a RecyclerView, one row per BankDetail, and reports a tap
 * on the edit button back to the hosting screen. Each row shows the account fields and a default
 * badge, while a placeholder entry named "select" shows only its name. The edit button passes all
 * of the row's fields to the context, which the code casts to the bankdetails interface, so the
 * adapter must be created with a context that implements it.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.BankDetail;
import com.dradazo.Interfaces.bankdetails;
import com.dradazo.ViewIds;

import java.util.List;

public class SelfMemberBankAdapter extends RecyclerView.Adapter<SelfMemberBankAdapter.MyViewHolder> {
    /**
     * Kept by reference. getItemCount and binding read it directly, so changes show only after the
     * adapter is notified.
     */
    private final List<BankDetail> serviceArray;
    private final Context context;
    /**
     * Layout used for every row. It must contain all eight view ids that the holder looks up.
     */
    private final int resourceLay;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtBankName, txtBranchName, txtAccountNo, txtAccountName, txtIFSCCode, txtAccountType, txtIsDefault, btnedit;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtBankName = (TextView) itemView.findViewById(ViewIds.txtBankName);
            txtBranchName = (TextView) itemView.findViewById(ViewIds.txtBranchName);
            txtAccountNo = (TextView) itemView.findViewById(ViewIds.txtAccNo);
            txtAccountName = (TextView) itemView.findViewById(ViewIds.txtAccountHolderName);
            txtIFSCCode = (TextView) itemView.findViewById(ViewIds.txtIFSCCode);
            txtAccountType = (TextView) itemView.findViewById(ViewIds.txtAccType);
            txtIsDefault = (TextView) itemView.findViewById(ViewIds.txtIsDefault);
            btnedit = (TextView) itemView.findViewById(ViewIds.button_edit);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The row is looked up by the holder's adapter position rather than by the position
        // argument.
        final BankDetail bank = serviceArray.get(holder.getAdapterPosition());
        // A row whose name is "select", in any case, shows only its name; the other fields are cleared.
        if (bank.bankName.equalsIgnoreCase("select")) {
            holder.txtBankName.setText(bank.bankName);
            holder.txtBranchName.setText("");
            holder.txtAccountNo.setText("");
            holder.txtAccountName.setText("");
            holder.txtIFSCCode.setText("");
            holder.txtAccountType.setText("");
            // The badge is hidden explicitly because a recycled holder may still show it from an
            // earlier default account.
            holder.txtIsDefault.setVisibility(View.GONE);
        } else {
            holder.txtBankName.setText(bank.bankName);
            holder.txtBranchName.setText(bank.branchName);
            holder.txtAccountNo.setText(bank.accountNumber);
            holder.txtAccountName.setText(bank.accountName);
            holder.txtIFSCCode.setText(bank.ifscCode);
            holder.txtAccountType.setText(bank.accountType);
            // An isd of 0 hides the default badge. Any other value shows it.
            if (bank.isd == 0) {
                holder.txtIsDefault.setVisibility(View.GONE);
            } else {
                holder.txtIsDefault.setVisibility(View.VISIBLE);
            }

        }
        // The listener is reattached on each bind and captures this row's bank, so a recycled row
        // reports its current account. The cast throws ClassCastException if the context does not
        // implement bankdetails.
        holder.btnedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((bankdetails) context).onSelfbankdetails(bank.bankName, bank.branchName, bank.accountNumber, bank.accountName, bank.ifscCode, bank.accountType, bank.isd, bank.autoNo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    public SelfMemberBankAdapter(Context context, List<BankDetail> opData, int resourceLay) {
        this.serviceArray = opData;
        this.context = context;
        this.resourceLay = resourceLay;
    }
}
