/*
 * Handles the two buttons of the recharge confirmation dialog. Type 0 confirms: it disables the
 * positive button, dismisses the dialog and sends the recharge using the mobile number, the amount
 * parsed from amountView, rechargeType, "MobileRecharge" and BaseActivity.pendingMessage. It goes
 * either to the payment-options screen or straight to submitRecharge. Any other type cancels: it
 * re-enables the activity's submit button and dismisses the dialog.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class RechargeConfirmListener implements DialogInterface.OnClickListener
{
    public final OfferRechargeClickListener recharge;
    public final int type;

    public RechargeConfirmListener(OfferRechargeClickListener recharge, int type)
    {
        this.type = type;
        this.recharge = recharge;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (type)
        {
            case 0:
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setClickable(false);
                dialog.dismiss();

                // Only when this comparison holds is payOption consulted: "1" opens the payment
                // options, any other value submits directly, and the outer else branch always
                // submits directly.
                if (com.google.mlkit.vision.common.internal.c.R > com.google.mlkit.vision.common.internal.c.S)
                {
                    if (com.norvalia.SessionGlobals.payOption.equals("1"))
                        recharge.activity.showPaymentOptions(recharge.activity, recharge.activity.customerMobileInput.getText().toString(), Double.parseDouble(recharge.activity.amountView.getText().toString()), recharge.activity.rechargeType, "MobileRecharge", BaseActivity.pendingMessage);
                    else
                        recharge.activity.submitRecharge(recharge.activity, recharge.activity.customerMobileInput.getText().toString(), Double.parseDouble(recharge.activity.amountView.getText().toString()), recharge.activity.rechargeType, "MobileRecharge", BaseActivity.pendingMessage);
                }
                else
                    recharge.activity.submitRecharge(recharge.activity, recharge.activity.customerMobileInput.getText().toString(), Double.parseDouble(recharge.activity.amountView.getText().toString()), recharge.activity.rechargeType, "MobileRecharge", BaseActivity.pendingMessage);
                break;

            default:
                // Cancelling restores the activity's submit button so the user can start a
                // recharge again.
                recharge.activity.submitButton.setClickable(true);
                dialog.dismiss();
                break;
        }
    }
}
