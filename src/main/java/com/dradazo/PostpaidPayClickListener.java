/*
 * Handles the postpaid Pay tap by comparing walletBal against minBal. Only when walletBal is
 * strictly greater and payOption is "1" does it open payment options straight away with the
 * entered amount; otherwise it shows the payment selection bottom sheet, with listener kind 0
 * above the threshold and kind 1 at or below it.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.PaymentSelectionBottomSheet;

public final class PostpaidPayClickListener implements View.OnClickListener {
    public final PostpaidClickListener owner;

    public PostpaidPayClickListener(PostpaidClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int walletBal = com.google.mlkit.vision.common.internal.c.R;
        int minBal = com.google.mlkit.vision.common.internal.c.S;
        Postpaid activity = owner.postpaid;
        if (walletBal > minBal) {
            if (com.norvalia.SessionGlobals.payOption.equals("1")) {
                // parseDouble throws NumberFormatException on an empty or non-numeric amount
                // field.
                double amount = Double.parseDouble(activity.amountField.getText().toString());
                activity.showPaymentOptions(activity, activity.customerMobile.getText().toString(), amount, "", "PostPaidBillPay", BaseActivity.pendingMessage);
            } else {
                PaymentSelectionListener callback = new PaymentSelectionListener(this,0);
                PaymentSelectionBottomSheet.show(activity.getSupportFragmentManager(), callback);
            }
        } else {
            PaymentSelectionListener callback = new PaymentSelectionListener(this,1);
            PaymentSelectionBottomSheet.show(activity.getSupportFragmentManager(), callback);
        }
    }
}
