/*
 * Holds the views of one split-transfer row, each looked up once by id when the holder is created.
 * BeneficiaryAdapter toggles these views during binding, and ActionClickListener reads and clears
 * otpInput when the transfer button is tapped.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.customView.SmartInputField;
import com.solritra.dmrcmnmoneytransfer.IdResources;

public final class BeneficiaryViewHolder extends RecyclerView.ViewHolder {

    public final TextView amountText;
    public final TextView chargeText;
    public final SmartInputField otpInput;
    public final Button sendOtpButton;
    public final Button transferButton;
    public final LinearLayout transferLayout;
    public final LinearLayout transactionLayout;
    public final TextView messageText;

    /**
     * The inflated layout must contain all eight ids. findViewById returns null for any that is
     * missing, and the first use of that field then throws.
     */
    public BeneficiaryViewHolder(View itemView) {
        super(itemView);
        amountText = (TextView) itemView.findViewById(IdResources.txt_amt);
        chargeText = (TextView) itemView.findViewById(IdResources.txt_charge);
        // The only field read outside binding: its text becomes the OTP in the transfer request.
        otpInput = (SmartInputField) itemView.findViewById(IdResources.edt_otp);
        sendOtpButton = (Button) itemView.findViewById(IdResources.btn_sendotp);
        transferButton = (Button) itemView.findViewById(IdResources.btn_transfer);
        transferLayout = (LinearLayout) itemView.findViewById(IdResources.transfer_layout);
        transactionLayout = (LinearLayout) itemView.findViewById(IdResources.ll_trn_view);
        messageText = (TextView) itemView.findViewById(IdResources.txt_msg);
    }
}
