/*
 * Handles clicks on a PaymentSelectionBottomSheet, with the behaviour chosen by the action code
 * given at construction. Actions 0 to 2 run animavitePress on one card and update the sheet's
 * selection to the matching method. Action 3 confirms the choice, and any other code only
 * dismisses the sheet.
 */
package com.norvalia;

import android.view.View;

public final class PaymentSelectionClickListener implements View.OnClickListener {
    public final PaymentSelectionBottomSheet sheet;
    public final int action;

    public PaymentSelectionClickListener(PaymentSelectionBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                PaymentSelectionBottomSheet.animavitePress(sheet.walletCard);
                sheet.updateSelection(PaymentSelectionBottomSheet.PaymentMethod.WALLET);
                return;
            case 1:
                PaymentSelectionBottomSheet.animavitePress(sheet.upiCard);
                sheet.updateSelection(PaymentSelectionBottomSheet.PaymentMethod.UPI);
                return;
            case 2:
                PaymentSelectionBottomSheet.animavitePress(sheet.upiCard2);
                sheet.updateSelection(PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY);
                return;
            case 3:
                // Confirming needs a selected method. With none, the click is ignored and the
                // sheet stays open. With one, the listener is told if it is set, and then the
                // sheet is dismissed.
                PaymentSelectionBottomSheet.PaymentMethod method = sheet.selectedMethod;
                if (method != null) {
                    PaymentSelectionBottomSheet.OnPaymentSelectedListener mListener = sheet.listener;
                    if (mListener != null) {
                        mListener.onPaymentSelected(method);
                    }
                    sheet.dismiss();
                }
                return;
            default:
                sheet.dismiss();
        }
    }
}
