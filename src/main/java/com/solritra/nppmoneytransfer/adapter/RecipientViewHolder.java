/*
 * Holds the views of one recipient row; RecipientAdapter assigns the row root, the name and
 * account texts, and the three action buttons after construction, so those fields are null until
 * then.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecipientViewHolder extends RecyclerView.ViewHolder {


    public TextView nameText;
    public TextView acnoText;

    public View rowView;

    public Button sendButton;
    public Button deleteButton;
    public Button verifyButton;

    // Row of the old-beneficiary list (MultiTypeListAdapter), filled the same way.
    public TextView bankName, accountNo, beneficiaryName, beneficiaryNo, ifscCode, verifiedText, lastTransactionDate;
    public Button addButton;

    public RecipientViewHolder(View itemView) {
        super(itemView);
    }
}
