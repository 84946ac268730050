/*
 * Binds a list of charge records to RecyclerView rows, one row per record, showing type, subtype,
 * a minimum-to-maximum amount range, charge type and charge amount. Every value passes through
 * getSafeValue, which shows "-" for a missing value and, for the charge amount only, rewrites a
 * "Fixed" or "Percentage" marker.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.PGChargeModel;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;

import java.util.List;

public class PGChargeAdapter extends RecyclerView.Adapter<PGChargeAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held as given. getItemCount treats null as zero rows, so onBindViewHolder only reads it when
     * it is non-null.
     */
    private final List<PGChargeModel> chargeList;

    public PGChargeAdapter(Context context, List<PGChargeModel> chargeList) {
        this.context = context;
        this.chargeList = chargeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutResources.item_pt_charge, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PGChargeModel item = chargeList.get(position);

        holder.tvType.setText(getSafeValue(item.getTYPE(), false));
        holder.tvSubType.setText(getSafeValue(item.getSUBT(), false));
        // Each bound gets its own fallback, so a missing minimum with a maximum of "500" shows "-
        // - 500".
        holder.tvMinMaxAmount.setText(getSafeValue(item.getMINAMT(), false) + " - " + getSafeValue(item.getMAXAMT(), false));
        holder.tvChargeType.setText(getSafeValue(item.getCHGTYPE(), false));

        holder.tvCharge.setText(getSafeValue(item.getCHGAMT(), true));
    }

    /**
     * Returns "-" for null or blank input, otherwise the trimmed text. For the charge field,
     * "Fixed" is checked first: "50 Fixed" loses the word and gets the rupees string in front,
     * giving rupees + "50". Otherwise "Percentage" becomes "%": "1.5Percentage" gives "1.5%", but
     * "1.5 Percentage" gives "1.5 %" because only the ends are trimmed.
     */
    private String getSafeValue(String value, boolean isChargeField) {
        if (value == null || value.trim().isEmpty()) return "-";

        if (isChargeField) {
            // Replace Fixed or Percentage
            if (value.contains("Fixed")) {
                value = context.getString(StringResourceIds.rupees) + value.replace("Fixed", "");
            } else if (value.contains("Percentage")) {
                value = value.replace("Percentage", "%").trim();
            }
        }

        return value.trim();
    }

    @Override
    public int getItemCount() {
        return chargeList == null ? 0 : chargeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType, tvSubType, tvMinMaxAmount, tvChargeType, tvCharge;

        public ViewHolder(@NonNull View item) {
            super(item);
            tvType = item.findViewById(ViewIds.tvType);
            tvSubType = item.findViewById(ViewIds.tvSubType);
            tvMinMaxAmount = item.findViewById(ViewIds.tvMinMaxAmount);
            tvChargeType = item.findViewById(ViewIds.tvChargeType);
            tvCharge = item.findViewById(ViewIds.tvCharge);
        }
    }
}
