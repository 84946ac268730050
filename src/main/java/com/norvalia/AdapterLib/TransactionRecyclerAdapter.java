/*
 * RecyclerView adapter for two transaction lists, picked by constructor: mode 0 shows
 * TransactionBean rows in BeneficiaryViewHolder, and mode 1 shows ReportBean rows in
 * ReportViewHolder. onCreateViewHolder inflates layoutRes, wires the text views once per holder
 * and records the status view's default colors. onBindViewHolder then fills in the text and colors
 * the status by its value. Both modes read items and layoutRes, so these must be set before the
 * RecyclerView asks for rows.
 */
package com.norvalia.AdapterLib;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.TransactionBean;
import com.norvalia.ViewIds;
import com.dradazo.AppViewIds;
import com.dradazo.RZPG.ReportBean;
import com.dradazo.RZPG.ReportViewHolder;

import java.util.ArrayList;

public final class TransactionRecyclerAdapter extends RecyclerView.Adapter {
    // 0: transaction rows, 1: report rows
    public final int mode;
    public ArrayList items;
    public int layoutRes;

    /**
     * Mode 0 takes its list and layout here; the layout must contain the mobNo, Opername,
     * trnamount and trnstatus ids that onCreateViewHolder looks up.
     */
    public TransactionRecyclerAdapter(ArrayList arrayList, int resource) {
        this.mode = 0;
        this.items = arrayList;
        this.layoutRes = resource;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, final int i) {
        switch (this.mode) {
            case 0:
                // ifscCode is the holder field bound to the trnstatus view, so it is the one that
                // shows and colors the status.
                BeneficiaryViewHolder beneficiaryViewHolder = (BeneficiaryViewHolder) recyclerViewHolder;
                final TransactionBean ownDeletePayeeBean = (TransactionBean) this.items.get(beneficiaryViewHolder.getAdapterPosition());
                beneficiaryViewHolder.bankName.setText(ownDeletePayeeBean.serviceName);
                beneficiaryViewHolder.accountNo.setText(ownDeletePayeeBean.customerNo);
                beneficiaryViewHolder.beneficiaryNo.setText(ownDeletePayeeBean.amount);
                // Statuses are matched case-insensitively and the first match wins; each branch
                // sets the color before the text and returns. A null status throws here. For
                // example, status failed matches the third test and shows in red.
                if (ownDeletePayeeBean.status.equalsIgnoreCase("PENDING")) {
                    beneficiaryViewHolder.ifscCode.setTextColor(Color.BLUE);
                    beneficiaryViewHolder.ifscCode.setText(ownDeletePayeeBean.status);
                    return;
                } else if (ownDeletePayeeBean.status.equalsIgnoreCase("Success")) {
                    // Success is shown in a dark green built from RGB 0, 100, 0 rather than
                    // Color.GREEN.
                    beneficiaryViewHolder.ifscCode.setTextColor(Color.rgb(0, 100, 0));
                    beneficiaryViewHolder.ifscCode.setText(ownDeletePayeeBean.status);
                    return;
                } else if (ownDeletePayeeBean.status.equalsIgnoreCase("Failed")) {
                    beneficiaryViewHolder.ifscCode.setTextColor(Color.RED);
                    beneficiaryViewHolder.ifscCode.setText(ownDeletePayeeBean.status);
                    return;
                } else if (ownDeletePayeeBean.status.equalsIgnoreCase("Hold")) {
                    beneficiaryViewHolder.ifscCode.setTextColor(Color.YELLOW);
                    beneficiaryViewHolder.ifscCode.setText(ownDeletePayeeBean.status);
                    return;
                } else if (ownDeletePayeeBean.status.equalsIgnoreCase("Refunded")) {
                    beneficiaryViewHolder.ifscCode.setTextColor(Color.MAGENTA);
                    beneficiaryViewHolder.ifscCode.setText(ownDeletePayeeBean.status);
                    return;
                } else if (ownDeletePayeeBean.status.equalsIgnoreCase("Under Queue")) {
                    beneficiaryViewHolder.ifscCode.setTextColor(Color.CYAN);
                    beneficiaryViewHolder.ifscCode.setText(ownDeletePayeeBean.status);
                    return;
                } else {
                    // Unknown statuses get the colors captured when the holder was created;
                    // without this, a recycled holder would keep the color of the row it showed
                    // before, such as red from a Failed row.
                    beneficiaryViewHolder.ifscCode.setTextColor(beneficiaryViewHolder.defaultStatusColors);
                    beneficiaryViewHolder.ifscCode.setText(ownDeletePayeeBean.status);
                    return;
                }
            default:
                ReportViewHolder reportViewHolder = (ReportViewHolder) recyclerViewHolder;
                final ReportBean reportBean = (ReportBean) this.items.get(reportViewHolder.getAdapterPosition());
                reportViewHolder.trnId.setText(reportBean.trnId);
                reportViewHolder.status.setText(reportBean.status);
                reportViewHolder.trnDate.setText(reportBean.trnDate);
                // Money fields get a Rs : prefix, so an amount of 250 shows as Rs : 250; percent
                // fields get a trailing %, so 1.5 shows as 1.5%.
                StringBuilder amountText = new StringBuilder("Rs : ");
                amountText.append(reportBean.amount);
                reportViewHolder.amount.setText(amountText.toString());
                reportViewHolder.serType.setText(reportBean.serType);
                reportViewHolder.mode.setText(reportBean.mode);
                reportViewHolder.trnChargeP.setText(reportBean.trnChargePercent + "%");
                StringBuilder trnChargeText = new StringBuilder("Rs : ");
                trnChargeText.append(reportBean.trnChargeAmount);
                reportViewHolder.trnChargeR.setText(trnChargeText.toString());
                reportViewHolder.aChargeP.setText(reportBean.aChargePercent + "%");
                StringBuilder aChargeText = new StringBuilder("Rs : ");
                aChargeText.append(reportBean.aChargeAmount);
                reportViewHolder.aChargeR.setText(aChargeText.toString());
                // Same status coloring as mode 0, except that Hold uses a parsed hex color instead
                // of yellow; the status text set above is set again in each branch.
                if (reportBean.status.equalsIgnoreCase("PENDING")) {
                    reportViewHolder.status.setTextColor(Color.BLUE);
                    reportViewHolder.status.setText(reportBean.status);
                    return;
                } else if (reportBean.status.equalsIgnoreCase("Success")) {
                    reportViewHolder.status.setTextColor(Color.rgb(0, 100, 0));
                    reportViewHolder.status.setText(reportBean.status);
                    return;
                } else if (reportBean.status.equalsIgnoreCase("Failed")) {
                    reportViewHolder.status.setTextColor(Color.RED);
                    reportViewHolder.status.setText(reportBean.status);
                    return;
                } else if (reportBean.status.equalsIgnoreCase("Hold")) {
                    reportViewHolder.status.setTextColor(Color.parseColor("#DFA400"));
                    reportViewHolder.status.setText(reportBean.status);
                    return;
                } else if (reportBean.status.equalsIgnoreCase("Refunded")) {
                    reportViewHolder.status.setTextColor(Color.MAGENTA);
                    reportViewHolder.status.setText(reportBean.status);
                    return;
                } else if (reportBean.status.equalsIgnoreCase("Under Queue")) {
                    reportViewHolder.status.setTextColor(Color.CYAN);
                    reportViewHolder.status.setText(reportBean.status);
                    return;
                } else {
                    // Resets to the default colors for statuses outside the list, for the same
                    // recycling reason as in mode 0.
                    reportViewHolder.status.setTextColor(reportViewHolder.defaultStatusColors);
                    reportViewHolder.status.setText(reportBean.status);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored: every holder of one adapter uses the same layoutRes and holder
        // class.
        switch (this.mode) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
                BeneficiaryViewHolder beneficiaryViewHolder = new BeneficiaryViewHolder(inflate);
                beneficiaryViewHolder.bankName = (TextView) inflate.findViewById(ViewIds.mobNo);
                beneficiaryViewHolder.beneficiaryNo = (TextView) inflate.findViewById(ViewIds.Opername);
                beneficiaryViewHolder.accountNo = (TextView) inflate.findViewById(ViewIds.trnamount);
                beneficiaryViewHolder.ifscCode = (TextView) inflate.findViewById(ViewIds.trnstatus);
                // The colors are read right after lookup, before any bind changes them, so they
                // stay the layout's own colors for the reset branch.
                beneficiaryViewHolder.defaultStatusColors = beneficiaryViewHolder.ifscCode.getTextColors();
                return beneficiaryViewHolder;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
                // Mode 1's layout must contain all the tv_ ids below; a missing one leaves its
                // field null, and the bind step's setText on it throws.
                ReportViewHolder reportViewHolder = new ReportViewHolder(inflate2);
                reportViewHolder.trnId = (TextView) inflate2.findViewById(AppViewIds.tv_trnid);
                reportViewHolder.status = (TextView) inflate2.findViewById(AppViewIds.tv_status);
                reportViewHolder.defaultStatusColors = reportViewHolder.status.getTextColors();
                reportViewHolder.trnDate = (TextView) inflate2.findViewById(AppViewIds.tv_trndate);
                reportViewHolder.amount = (TextView) inflate2.findViewById(AppViewIds.tv_amount);
                reportViewHolder.serType = (TextView) inflate2.findViewById(AppViewIds.tv_sertype);
                reportViewHolder.mode = (TextView) inflate2.findViewById(AppViewIds.tv_mode);
                reportViewHolder.trnChargeP = (TextView) inflate2.findViewById(AppViewIds.tv_trncharge_p);
                reportViewHolder.trnChargeR = (TextView) inflate2.findViewById(AppViewIds.tv_trncharge_r);
                reportViewHolder.aChargeP = (TextView) inflate2.findViewById(AppViewIds.tv_acharge_p);
                reportViewHolder.aChargeR = (TextView) inflate2.findViewById(AppViewIds.tv_acharge_r);
                return reportViewHolder;
        }
    }

    /**
     * Only this constructor selects report mode; it sets neither items nor layoutRes, so the
     * caller must assign both public fields before use.
     */
    public TransactionRecyclerAdapter() {
        this.mode = 1;
    }
}
