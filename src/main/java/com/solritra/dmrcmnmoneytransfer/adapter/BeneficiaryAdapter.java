/*
 * Shows one row per split transfer amount, with its charge. Only the row whose adapter position
 * equals selectedPosition is active: it shows the send-OTP button until the item's otpSent flag is
 * set, then the OTP-and-transfer layout. Every other row hides both controls, and if its item has
 * a message, shows that text in place of the amount block. Each bind attaches an ItemClickListener
 * to send-OTP and a mode 0 ActionClickListener to transfer. That listener reads sessionInfo and
 * context from this adapter.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ItemClickListener;
import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.Beans.SplitItem;

import java.util.ArrayList;

public final class BeneficiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by ActionClickListener for the sending activity and two request values. It is never
     * assigned in this class, so it must be set from outside before a transfer is tapped.
     */
    public com.google.zxing.pdf417.decoder.f sessionInfo;
    /**
     * Index of the active row, compared with each holder's adapter position during binding. It
     * starts at 0, so the first row is active by default.
     */
    public int selectedPosition = 0;
    public ArrayList items;
    public final Context context;
    public final int layoutResId;

    public BeneficiaryAdapter(Context context, ArrayList itemList, int layout) {
        new BasePage();
        // The list is kept by reference. Changes to it, or to selectedPosition, appear only after
        // the adapter is notified.
        this.items = itemList;
        this.context = context;
        selectedPosition = 0;
        this.layoutResId = layout;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BeneficiaryViewHolder viewHolder = (BeneficiaryViewHolder) holder;

        SplitItem item = (SplitItem) items.get(position);

        // The selection check uses the holder's adapter position, not the position argument that
        // the listeners below use.
        int adapterPosition = viewHolder.getAdapterPosition();

        int localPosition = this.selectedPosition;

        String str = "" + item.amount;
        viewHolder.amountText.setText(str);
        String str2 = "" + item.charge;
        viewHolder.chargeText.setText(str2);

        // Reset to visible on every bind, because a recycled holder may have been hidden for a
        // message row.
        viewHolder.transactionLayout.setVisibility(View.VISIBLE);
        if (localPosition == adapterPosition) {
            if (item.otpSent) {
                viewHolder.sendOtpButton.setVisibility(View.GONE);
                viewHolder.transferLayout.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.transferLayout.setVisibility(View.GONE);
                viewHolder.sendOtpButton.setVisibility(View.VISIBLE);
            }

            viewHolder.messageText.setVisibility(View.GONE);

        } else {
            // An inactive row with a message hides the amount block and shows the message. One
            // without a message keeps the amount block visible.
            if (item.hasMessage) {
                viewHolder.transactionLayout.setVisibility(View.GONE);
                viewHolder.messageText.setVisibility(View.VISIBLE);
                viewHolder.messageText.setText(item.message + "");

            } else {
                viewHolder.messageText.setVisibility(View.GONE);
            }

            viewHolder.sendOtpButton.setVisibility(View.GONE);
            viewHolder.transferLayout.setVisibility(View.GONE);
        }

        // Listeners are recreated on each bind so they capture this bind's position and holder.
        viewHolder.sendOtpButton.setOnClickListener(new ItemClickListener(position, 2, BeneficiaryAdapter.this));

        viewHolder.transferButton.setOnClickListener(
            new ActionClickListener(this, viewHolder, position)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType){
        return new BeneficiaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false));
    }
}
