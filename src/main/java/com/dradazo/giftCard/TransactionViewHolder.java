/*
 * Holds the views of one gift-card transaction report row, together with its ReportListAdapter.
 * Each view is looked up once from the item view, so binding only sets content. A static helper
 * derives a translucent variant of a colour: it keeps the red, green and blue and changes only the
 * alpha.
 */
package com.dradazo.giftCard;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.dradazo.ViewIds;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final ReportListAdapter adapter;
    public final TextView brandName;
    public final TextView date;
    public final TextView customerName;
    public final TextView mobile;
    public final TextView email;
    public final TextView amount;
    public final TextView rtDisc;
    public final TextView rtTds;
    public final TextView trnId;
    public final TextView txnId;
    public final TextView cardNo;
    public final TextView redeemCode;
    public final TextView status;
    public final View accentBar;

    public TransactionViewHolder(ReportListAdapter reportListAdapter, View itemView) {
        super(itemView);
        this.adapter = reportListAdapter;
        this.accentBar = itemView.findViewById(ViewIds.viewAccentBar);
        this.brandName = itemView.findViewById(ViewIds.tvBrandName);
        this.date = itemView.findViewById(ViewIds.tvDate);
        this.customerName = itemView.findViewById(ViewIds.tvCustomerName);
        this.mobile = itemView.findViewById(ViewIds.tvMobile);
        this.email = itemView.findViewById(ViewIds.tvEmail);
        this.amount = itemView.findViewById(ViewIds.tvAmount);
        this.rtDisc = itemView.findViewById(ViewIds.tvRtDisc);
        this.rtTds = itemView.findViewById(ViewIds.tvRtTds);
        this.trnId = itemView.findViewById(ViewIds.tvTrnId);
        this.txnId = itemView.findViewById(ViewIds.tvTxnId);
        this.cardNo = itemView.findViewById(ViewIds.tvCardNo);
        this.redeemCode = itemView.findViewById(ViewIds.tvRedeemCode);
        this.status = itemView.findViewById(ViewIds.tvStatus);
    }

    // Scales the colour's alpha by the factor; a fully transparent result falls back to the factor of opaque.
    public static int applyAlpha(float factor, int color) {
        int sourceColor = color;
        int channel = Color.alpha(color);
        // Math.round(float) gives an int. For example, alpha 128 with factor 0.5 gives 64, so the
        // colour 0x80FF0000 becomes 0x40FF0000.
        int alpha = Math.round((float) channel * factor);
        // A colour with alpha 0 scales to 0, so the factor is applied to 255 instead: factor 0.5
        // gives 128. Very small results take this path too, such as alpha 10 with factor 0.04,
        // which rounds to 0 and becomes 10.
        if (alpha == 0) {
            alpha = Math.round(255.0F * factor);
        }

        channel = Color.red(sourceColor);
        int green = Color.green(sourceColor);
        int blue = Color.blue(sourceColor);

        return Color.argb(alpha, channel, green, blue);
    }
}
