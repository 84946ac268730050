/*
 * Holds the views of one transaction row for a RecyclerView. Each view is looked up once when the
 * holder is created, so binding code can set it without calling findViewById again. Every field is
 * final and set in the constructor. The fields cover ids, dates, card holder and bank details,
 * balance, discounts, charges, status, amount and a receipt button.
 */
package com.dradazo;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final TextView custNo;
    public final TextView trnId;
    public final TextView status;
    public final ColorStateList defaultStatusColors;
    public final TextView rrn;
    public final TextView trnDate;
    public final LinearLayout trCardHolder;
    public final TextView cardHolderName;
    public final TextView bankName;
    public final TextView txtAadharNo;
    public final TextView adharNo;
    public final LinearLayout layAccBal;
    public final TextView availableBalance;
    public final TextView discountPercent;
    public final TextView discountRupee;
    public final TextView amount;
    public final Button downloadReceipt;
    public final TextView tvShowCharge;
    public final TextView tvTrnCharge;
    public final LinearLayout layShowCharge;


    public TransactionViewHolder(View itemView) {
        // Each lookup is cast to the field's view type, so a view of another type throws
        // ClassCastException, and a missing status view fails at getTextColors.
        super(itemView);
        this.trnId = (TextView) itemView.findViewById(ViewIds.trn_id);
        this.trnDate = (TextView) itemView.findViewById(ViewIds.trn_date);
        this.custNo = (TextView) itemView.findViewById(ViewIds.cust_no);
        this.rrn = (TextView) itemView.findViewById(ViewIds.Rrn);
        this.bankName = (TextView) itemView.findViewById(ViewIds.bankname);
        this.adharNo = (TextView) itemView.findViewById(ViewIds.adharno);
        this.cardHolderName = (TextView) itemView.findViewById(ViewIds.caedholdername);
        this.amount = (TextView) itemView.findViewById(ViewIds.amount);
        this.availableBalance = (TextView) itemView.findViewById(ViewIds.abbal);
        this.discountPercent = (TextView) itemView.findViewById(ViewIds.Discount_P);
        this.discountRupee = (TextView) itemView.findViewById(ViewIds.Discount_R);
        this.status = (TextView) itemView.findViewById(ViewIds.status);
        // Taken right after the status lookup and before any binding, so it holds the layout's own
        // text colors for status; it must stay after that lookup.
        this.defaultStatusColors = this.status.getTextColors();
        this.txtAadharNo = (TextView) itemView.findViewById(ViewIds.txtaadharno);
        this.downloadReceipt = (Button) itemView.findViewById(ViewIds.downloadrecip);
        this.layAccBal = (LinearLayout) itemView.findViewById(ViewIds.layaccbal);
        this.trCardHolder = (LinearLayout) itemView.findViewById(ViewIds.trcardhdnm);
        this.tvShowCharge = (TextView) itemView.findViewById(ViewIds.tvshowcharge);
        this.tvTrnCharge = (TextView) itemView.findViewById(ViewIds.tv_trncharge);
        this.layShowCharge = (LinearLayout) itemView.findViewById(ViewIds.layout_showcharge);
    }
}
