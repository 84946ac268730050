/*
 * Shows at most the first five transactions of the given list, each with service name, mobile
 * number, rupees-prefixed amount, a status coloured by its value, and an operator image loaded
 * with Picasso. Each holder stores the amount's original text colours when it is created, so every
 * bind can reset the amount before a status recolours it.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.RecentTransaction;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecentTransAdapter extends RecyclerView.Adapter<RecentTransAdapter.ViewHolder> {

    /**
     * The empty list here is replaced by the constructor's argument.
     */
    private List<RecentTransaction> trnList = new ArrayList<>();
    Context context;

    public RecentTransAdapter(Context context, List<RecentTransaction> trnlist) {
        this.context = context;
        this.trnList = trnlist;
    }

    @NonNull
    @Override
    public RecentTransAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.adapter_recent, parent, false);
        return new RecentTransAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentTransAdapter.ViewHolder holder, int position) {

        RecentTransaction item = trnList.get(position);

        holder.tvService.setText(item.serviceName);
        // Appending "" makes the value a String, so setText gets text whatever type mobileNo has.
        holder.tvMobNo.setText(item.mobileNo + "");
        holder.txtAmount.setText(context.getString(StringResourceIds.rupees) + item.amount);
        holder.tvStatus.setText(item.status);
        // The reset must come before the status checks. Only "Success" turns the amount green, and
        // a reused row would otherwise keep green for other statuses.
        holder.txtAmount.setTextColor(holder.defaultAmountColors);

        // Matching ignores case. Any status not listed, such as "Failed", falls to red. For
        // example, "success" and "SUCCESS" both give green.
        if (item.status.equalsIgnoreCase("PENDING")) {
            holder.tvStatus.setTextColor(context.getColor(ColorRes.colorPrimaryAppDark));
        } else if (item.status.equalsIgnoreCase("Success")) {
            holder.tvStatus.setTextColor(context.getColor(ColorRes.google_green));
            holder.txtAmount.setTextColor(context.getColor(ColorRes.google_green));
        } else if (item.status.equalsIgnoreCase("Hold")) {
            holder.tvStatus.setTextColor(context.getColor(ColorRes.yellow));
        } else if (item.status.equalsIgnoreCase("Refunded")) {
            holder.tvStatus.setTextColor(context.getColor(ColorRes.nav2));
        } else if (item.status.equalsIgnoreCase("Under Queue")) {
            holder.tvStatus.setTextColor(context.getColor(ColorRes.colorVerifyTextBottom));
        } else {
            holder.tvStatus.setTextColor(context.getColor(ColorRes.google_red));
        }

        // A non-zero value is loaded as a resource id, with the same fallback image as placeholder
        // and on error. For zero, any pending Picasso load into this reused ImageView is
        // cancelled, so an earlier row's image cannot arrive later, and the image is cleared.
        if (item.operatorImage != 0) {
            Picasso.get().load(item.operatorImage).fit().placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(holder.ivService);
        } else {
            Picasso.get().cancelRequest(holder.ivService);
            holder.ivService.setImageDrawable(null);
        }


    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: a list of 8 gives 5 rows, and a list of 3 gives 3.
        if (!trnList.isEmpty() && trnList.size() > 5)
            return 5;
        else
            return trnList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvService, txtAmount, tvStatus, tvMobNo;
        ImageView ivService;
        ColorStateList defaultAmountColors;

        public ViewHolder(View itemview) {
            super(itemview);
            tvService = itemview.findViewById(ViewIds.tvServiceName);
            txtAmount = itemview.findViewById(ViewIds.tvAmount);
            tvStatus = itemview.findViewById(ViewIds.tvStatus);
            ivService = itemview.findViewById(ViewIds.ivOprImage);
            tvMobNo = itemview.findViewById(ViewIds.tvMobNo);
            // Captured once from the freshly inflated layout, before any bind changes the colour.
            defaultAmountColors = txtAmount.getTextColors();
        }
    }

}
