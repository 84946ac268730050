/*
 * Receives the payment method picked in the bottom sheet and starts the matching submission on the
 * DTH screen. The screen is reached through the owner of the DTHPayClickListener that
 * DthRechargeClickListener passes to its confirmation dialog. Case 0 and the default run the same
 * steps, so caseId does not change the outcome here.
 */
package com.dradazo;

import com.norvalia.PaymentSelectionBottomSheet;

public final class PaymentSelectedListener implements PaymentSelectionBottomSheet.OnPaymentSelectedListener {
    public final int caseId;
    public final DTHPayClickListener parent;

    public PaymentSelectedListener(DTHPayClickListener parent, int caseId) {
        this.caseId = caseId;
        this.parent = parent;
    }

    @Override
    public void onPaymentSelected(PaymentSelectionBottomSheet.PaymentMethod paymentMethod) {
        switch (caseId) {
            case 0: {
                DTHPayClickListener parent = this.parent;

                PaymentSelectionBottomSheet.PaymentMethod upiMethod = PaymentSelectionBottomSheet.PaymentMethod.UPI;
                DthRechargeClickListener dthRechargeClickListener = parent.owner;
                // UPI calls submitRecharge(false) and the second named method calls
                // submitRecharge(true). Any other method goes through the full submitRecharge
                // overload with the typed number, the amount, operatorCode (set to "0" at
                // confirmation) and the fixed type "DTHRecharge".
                if (paymentMethod == upiMethod) {
                    dthRechargeClickListener.dthScreen.submitRecharge(false);
                } else {
                    PaymentSelectionBottomSheet.PaymentMethod zackpayMethod = PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY;
                    if (paymentMethod == zackpayMethod) {
                        dthRechargeClickListener.dthScreen.submitRecharge(true);
                    } else {
                        String mobileNumber = dthRechargeClickListener.dthScreen.customerMobile.getText().toString();
                        // parseDouble throws NumberFormatException on text that is not a number,
                        // and nothing here catches it. The confirmation step accepted only text
                        // that parses as a positive whole number, so "150" becomes 150.0.
                        double amount = Double.parseDouble(dthRechargeClickListener.dthScreen.amount.getText().toString());
                        dthRechargeClickListener.dthScreen.submitRecharge(dthRechargeClickListener.dthScreen, mobileNumber, amount, dthRechargeClickListener.dthScreen.operatorCode, "DTHRecharge", BaseActivity.pendingMessage);
                    }
                }
                return;
            }
            // Same handling as case 0, through the same parent.owner chain.
            default: {
                DTHPayClickListener parent = this.parent;

                PaymentSelectionBottomSheet.PaymentMethod upiMethod = PaymentSelectionBottomSheet.PaymentMethod.UPI;
                DthRechargeClickListener dthRechargeClickListener = parent.owner;
                if (paymentMethod == upiMethod) {
                    dthRechargeClickListener.dthScreen.submitRecharge(false);
                } else {
                    PaymentSelectionBottomSheet.PaymentMethod zackpayMethod = PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY;
                    if (paymentMethod == zackpayMethod) {
                        dthRechargeClickListener.dthScreen.submitRecharge(true);
                    } else {
                        String mobileNumber = dthRechargeClickListener.dthScreen.customerMobile.getText().toString();
                        double amount = Double.parseDouble(dthRechargeClickListener.dthScreen.amount.getText().toString());
                        dthRechargeClickListener.dthScreen.submitRecharge(dthRechargeClickListener.dthScreen, mobileNumber, amount, dthRechargeClickListener.dthScreen.operatorCode, "DTHRecharge", BaseActivity.pendingMessage);
                    }
                }
            }
        }
    }
}
