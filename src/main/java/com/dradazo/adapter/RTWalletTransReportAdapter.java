/*
 * Shows transfer records, one row each, with transaction id, status, sender and receiver as
 * name-id pairs, date, wallet type, charge, GST on charge, amount, net amount, commission and
 * remarks. A flag fixed at construction shows or hides a top-up button on every row. Taps on that
 * button go through handleTopUpClick to the OnTopUpClickListener with the row's item and bind-time
 * position.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.Beans.RTWalletTransReport;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;

import java.util.List;

public class RTWalletTransReportAdapter extends RecyclerView.Adapter<RTWalletTransReportAdapter.ViewHolder> {

    private Context context;
    private List<RTWalletTransReport> list;
    private OnTopUpClickListener topUpClickListener;
    /**
     * Applies to all rows alike and is only read in onBindViewHolder.
     */
    boolean isRemake;

    public RTWalletTransReportAdapter(Context context, List<RTWalletTransReport> list, boolean isRemake, OnTopUpClickListener listener) {
        this.context = context;
        this.list = list;
        this.isRemake = isRemake;
        this.topUpClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(LayoutResources.adapter_w2w_report, parent, false);
        return new RTWalletTransReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the object at the current position
        RTWalletTransReport item = list.get(position);

        // Update the TextViews with the new data
        holder.tvTrnId.setText(item.getTRNID());
        holder.tvStatus.setText(item.getST());
        // Each party shows as name, hyphen, id, so FNAME "A" and FMID "1023" give "A-1023". A null
        // part appears as the text "null" through string concatenation.
        holder.tvFromMid.setText(item.getFNAME() + "-" + item.getFMID());
        holder.tvToMid.setText(item.getTNAME() + "-" + item.getTMID());
        holder.tvDate.setText(item.getTRNDTE());
        holder.tvWalletType.setText(item.getWTYPE());

        // These amount fields go to setText as returned, with no fallback text.
        holder.tvCharge.setText(item.getCHRGE());
        holder.tvChargeGst.setText(item.getCHRGEGST());
        holder.tvAmt.setText(item.getAMT());
        holder.tvNetAmt.setText(item.getNTAMT());
        holder.tvCommission.setText(item.getCOMMISSION());
        // Only null or empty remarks show "N/A". Whitespace-only remarks are shown as they are.
        holder.tvRemarks.setText((item.getREMARKS() == null || item.getREMARKS().isEmpty()) ? "N/A" : item.getREMARKS());

        // Handle visibility of Topup button based on isRemake flag
        if (isRemake) {
            holder.btnTopUp.setVisibility(View.VISIBLE);
        } else {
            holder.btnTopUp.setVisibility(View.GONE);
        }
       //Set click listener for the Topup button
        holder.btnTopUp.setOnClickListener(view -> handleTopUpClick(item, position, view));
    }


    /**
     * Does nothing when no listener was given.
     */
    private void handleTopUpClick(RTWalletTransReport item, int position, View view) {
        if (topUpClickListener != null) {
            topUpClickListener.onTopUpClick(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTrnId, tvStatus, tvFromMid, tvToMid, tvDate, tvWalletType;
        TextView tvCharge, tvChargeGst, tvAmt, tvNetAmt, tvCommission, tvRemarks;
        Button btnTopUp;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTrnId = itemView.findViewById(ViewIds.tv_trn_id);
            tvStatus = itemView.findViewById(ViewIds.tv_status);
            tvFromMid = itemView.findViewById(ViewIds.tv_from_mid);
            tvToMid = itemView.findViewById(ViewIds.tv_to_mid);
            tvDate = itemView.findViewById(ViewIds.tv_date);
            tvWalletType = itemView.findViewById(ViewIds.tv_wallet_type);
            tvCharge = itemView.findViewById(ViewIds.tv_charge);
            tvChargeGst = itemView.findViewById(ViewIds.tv_charge_gst);
            tvAmt = itemView.findViewById(ViewIds.tv_amt);
            tvNetAmt = itemView.findViewById(ViewIds.tv_net_amt);
            tvCommission = itemView.findViewById(ViewIds.tv_commission);
            tvRemarks = itemView.findViewById(ViewIds.tv_remarks);
            btnTopUp = itemView.findViewById(ViewIds.topup_btn);
        }
    }

    // Interface for handling Topup button clicks
    public interface OnTopUpClickListener
    {
        /**
         * Receives the bound item and the adapter position it had when the row was bound.
         */
        void onTopUpClick(RTWalletTransReport item, int position);
    }
}
