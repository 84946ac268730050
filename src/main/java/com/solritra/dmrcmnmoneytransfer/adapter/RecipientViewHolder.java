/*
 * Caches the views of one recipient list row, the name and account labels plus the send and delete
 * buttons, so binding code can fill them without repeated lookups.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.dmrcmnmoneytransfer.IdResources;

public final class RecipientViewHolder extends RecyclerView.ViewHolder {
    public final TextView recipientName;
    public final TextView recipientAcno;
    public final Button sendButton;
    public final Button deleteButton;
    /**
     * Declared alongside the base class's own itemView field and set to the same row view passed
     * to the constructor.
     */
    public final View itemView;

    public RecipientViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.sendButton = view.findViewById(IdResources.sendButton);
        this.deleteButton = view.findViewById(IdResources.deleteButton);
        this.recipientName = view.findViewById(IdResources.recepient_name);
        this.recipientAcno = view.findViewById(IdResources.recepient_acno);
    }
}
