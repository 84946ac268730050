package com.dradazo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dradazo.RZPG.RZPGOnlineTopup;

/**
 * Choice of showPaymentOptions: the first item pays from the wallet (the recharge is submitted
 * with the values the dialog was opened with), the second opens the online top-up screen with
 * the amount filled in.
 */
public final class PaymentOptionListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Context context;
    public final String mobileNo;
    public final double amount;
    public final String opCode;
    public final String vendorCode;
    public final String rechargeType;

    public PaymentOptionListener(BaseActivity activity, Context context, String mobileNo, double amount,
            String opCode, String vendorCode, String rechargeType) {
        this.activity = activity;
        this.context = context;
        this.mobileNo = mobileNo;
        this.amount = amount;
        this.opCode = opCode;
        this.vendorCode = vendorCode;
        this.rechargeType = rechargeType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            activity.submitRecharge(context, mobileNo, amount, opCode, vendorCode, rechargeType);
        } else {
            Intent intent = new Intent(context, RZPGOnlineTopup.class);
            intent.putExtra("amount", String.valueOf(amount));
            context.startActivity(intent);
        }
    }
}
