/*
 * Holds the views of one gift-card grid cell, found once when the holder is built, and keeps the
 * GiftCardAdapter that created it, so binding code can reach the image, name, discount and
 * category views and the adapter without looking them up again.
 */
package com.dradazo.giftCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.ViewIds;

public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    public final ImageView voucherImage;
    public final TextView voucherName, discountText, categoryText;
    public final GiftCardAdapter adapter;

    public VoucherViewHolder(GiftCardAdapter adapter, @NonNull View view) {
        super(view);
        this.adapter = adapter;
        voucherImage = view.findViewById(ViewIds.ivVoucher);
        voucherName = view.findViewById(ViewIds.tvVoucherName);
        discountText = view.findViewById(ViewIds.tvDiscount);
        categoryText = view.findViewById(ViewIds.tvCategory);
        TextView validTillView = view.findViewById(ViewIds.tvValidTill);

    }
}
