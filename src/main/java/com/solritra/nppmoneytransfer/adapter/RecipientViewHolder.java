package com.solritra.nppmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fields start null and are filled by RecipientAdapter.onCreateViewHolder right after
 * construction.
 */
public final class RecipientViewHolder extends RecyclerView.ViewHolder {


    public TextView nameText;
    public TextView acnoText;

    public View rowView;

    public Button sendButton;
    public Button deleteButton;
    public Button verifyButton;

    public RecipientViewHolder(View itemView) {
        super(itemView);
    }
}
