/*
 * Reacts to the payment method chosen in PaymentSelectionBottomSheet for a postpaid bill, reaching
 * the Postpaid screen through PostpaidPayClickListener and then PostpaidClickListener. UPI calls
 * fetchBill(false), the second method checked calls fetchBill(true), and any other method submits
 * the recharge at once. Mode 0 and every other mode run identical code, so the mode never changes
 * the outcome.
 */
package com.dradazo;

import com.norvalia.PaymentSelectionBottomSheet;

public final class PaymentSelectionListener implements PaymentSelectionBottomSheet.OnPaymentSelectedListener {
    public final int mode;
    public final PostpaidPayClickListener owner;

    public PaymentSelectionListener(PostpaidPayClickListener postpaidPayClickListener, int i) {
        this.mode = i;
        this.owner = postpaidPayClickListener;
    }
    @Override
    public final void onPaymentSelected(PaymentSelectionBottomSheet.PaymentMethod paymentMethod) {
        switch (this.mode) {
            case 0:
                PostpaidPayClickListener postpaidPayClickListener = this.owner;
                PaymentSelectionBottomSheet.PaymentMethod paymentMethod2 = PaymentSelectionBottomSheet.PaymentMethod.UPI;
                PostpaidClickListener postpaidClickListener = postpaidPayClickListener.owner;
                if (paymentMethod == paymentMethod2) {
                    postpaidClickListener.postpaid.fetchBill(false);
                } else if (paymentMethod == PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY) {
                    postpaidClickListener.postpaid.fetchBill(true);
                } else {
                    Postpaid postpaid = postpaidClickListener.postpaid;
                    // The amount text goes through Double.parseDouble, so "150" gives 150.0, while
                    // empty or non-numeric text throws NumberFormatException, which this method
                    // does not catch; the fourth argument is an empty string and the operation
                    // name is PostPaidBillPay.
                    postpaid.submitRecharge(postpaid, postpaid.customerMobile.getText().toString(), Double.parseDouble(postpaidClickListener.postpaid.amountField.getText().toString()), "", "PostPaidBillPay", BaseActivity.pendingMessage);
                }
                break;
            default:
                PostpaidPayClickListener postpaidPayClickListener2 = this.owner;
                PaymentSelectionBottomSheet.PaymentMethod paymentMethod3 = PaymentSelectionBottomSheet.PaymentMethod.UPI;
                PostpaidClickListener postpaidClickListener2 = postpaidPayClickListener2.owner;
                if (paymentMethod == paymentMethod3) {
                    postpaidClickListener2.postpaid.fetchBill(false);
                } else if (paymentMethod == PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY) {
                    postpaidClickListener2.postpaid.fetchBill(true);
                } else {
                    Postpaid postpaid2 = postpaidClickListener2.postpaid;
                    // Same call and arguments as in mode 0.
                    postpaid2.submitRecharge(postpaid2, postpaid2.customerMobile.getText().toString(), Double.parseDouble(postpaidClickListener2.postpaid.amountField.getText().toString()), "", "PostPaidBillPay", BaseActivity.pendingMessage);
                }
                break;
        }
    }
}
