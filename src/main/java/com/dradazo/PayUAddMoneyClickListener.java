/*
 * Handles the two buttons of the wallet top-up screen in PayUPGActivity: action 0 goes back
 * through the activity's back-press dispatcher, and any other action checks the typed amount and
 * asks for confirmation. The check reads amountField and rejects empty text with one message and
 * text that is not a positive number with another. It then fills the activity's shared
 * alertBuilder with a summary. The flow continues only through the dialog buttons: CONFIRM goes to
 * MultiActionDialogListener code 14 with this listener, CANCEL to ChoiceClickListener code 6.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class PayUAddMoneyClickListener implements View.OnClickListener {

    public final int action;
    public final PayUPGActivity activity;

    public PayUAddMoneyClickListener(PayUPGActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            default:
                if (com.norvalia.AppHelpers.allowClick())
                {
                    double amt = 0;
                    // Text of only spaces passes this length check; parseDouble trims it to
                    // nothing and throws, so the amount is rejected below.
                    if (com.norvalia.FieldHelpers.textLength(activity.amountField) == 0)
                    {
                        String sEnterAmt = activity.getResources().getString(StringResourceIds.plsenteramnt);
                        BasePage.showMessageDialog(CommonIds.error, activity, sEnterAmt);
                        return;
                    }
                    else
                    {
                        if (com.norvalia.FieldHelpers.textLength(activity.amountField) != 0)
                        {
                            // An amount with a decimal part, such as "10.5", is parsed as it is.
                            // Text that is no number, such as a lone ".", leaves amt at 0.
                            try {
                                amt = Double.parseDouble(activity.amountField.getText().toString());
                            } catch (NumberFormatException e) {
                                amt = 0;
                            }
                        }
                        // Zero and negatives fail: "0.00" gives 0.0 and "-5" gives -5.0, and both
                        // show the correct-amount message.
                        if(amt <= 0)
                        {
                            String sEnterValidAmt = activity.getResources().getString(StringResourceIds.plsentercrectamnt);
                            BasePage.showMessageDialog(CommonIds.error, activity, sEnterValidAmt);
                            return;
                        }
                    }
                    // The message shows the raw field text, not amt, so "007" is displayed as
                    // typed while amt is 7.0.
                    final String msg = "Are you sure you want to Add Money? " +
                            "\nService Name : Wallet Topup" +
                            "\nMobile No : " + com.norvalia.SessionGlobals.mobileNo +
                            "\nAmount : " + activity.amountField.getText();
                    // alertBuilder belongs to the activity, so each click sets it up again and
                    // shows it with the current text.
                    activity.alertBuilder.setTitle(StringResourceIds.app_name);
                    activity.alertBuilder.setIcon(CommonIds.confirmation);
                    activity.alertBuilder.setMessage( msg);
                    activity.alertBuilder.setPositiveButton("CONFIRM", new MultiActionDialogListener(this, 14));

                    activity.alertBuilder.setNegativeButton("CANCEL", new ChoiceClickListener(6));

                    // Not cancelable, so neither back nor a tap outside closes it; one of the two
                    // buttons must be chosen.
                    activity.alertBuilder.setCancelable(false);
                    activity.alertBuilder.show();
                }
                break;
        }
    }
}
