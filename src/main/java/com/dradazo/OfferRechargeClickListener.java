/*
 * Handles taps on the ROfferRecharge screen by mode: 0 sends a back press, 1 asks the activity to
 * fetch the last recharge, and any other value validates the recharge form and opens a
 * confirmation dialog. Validation runs in a fixed order and stops at the first failure with an
 * error dialog. When every check passes, the submit button is made unclickable and rechargeType
 * and confirmMessage are written on the activity. The CONFIRM and CANCEL buttons then get
 * RechargeConfirmListener with modes 0 and 1.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;

public final class OfferRechargeClickListener implements View.OnClickListener {

    // Selects which control of the screen this listener serves
    public final int mode;

    /**
     * Screen whose fields this listener both reads and writes, such as position, rechargeType and
     * confirmMessage.
     */
    public final ROfferRecharge activity;

    public OfferRechargeClickListener(ROfferRecharge roffer, int i) {
        this.mode = i;
        this.activity = roffer;
    }

    @Override
    public final void onClick(View view) {
        ROfferRecharge activity = this.activity;
        switch (mode) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            case 1:
                if (com.norvalia.AppHelpers.allowClick()) {
                    activity.fetchLastRecharge();
                }
                break;
            default:
                // Parses the amount into activity.position before validating: "150" gives 150 and
                // "12a" gives 0. An empty field leaves position at its earlier value, but the
                // empty-amount check below rejects that case anyway.
                if (com.norvalia.FieldHelpers.lengthOf(activity.amountView) != 0) {
                    try {
                        activity.position = Integer.parseInt(activity.amountView.getText().toString());
                    } catch (NumberFormatException e) {
                        activity.position = 0;
                    }
                }
                // Checks run in this order: mobile present, mobile exactly 10 characters, amount
                // present, amount positive, then pin. Each failure returns before the submit
                // button is touched.
                if (com.norvalia.FieldHelpers.textLength(activity.customerMobileInput) == 0) {
                    String string = activity.getResources().getString(com.example.commonutils.R.string.plsentermobileno);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, string);
                    activity.customerMobileInput.requestFocus(0);
                    return;
                } else if (com.norvalia.FieldHelpers.textLength(activity.customerMobileInput) != 10) {
                    String string2 = activity.getResources().getString(com.example.commonutils.R.string.plsenterdigitmobno);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, string2);
                    return;
                } else if (com.norvalia.FieldHelpers.lengthOf(activity.amountView) == 0) {
                    String string3 = activity.getResources().getString(com.example.commonutils.R.string.plsenteramnt);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, string3);
                    return;
                } else if (activity.position <= 0) {
                    String string4 = activity.getResources().getString(com.example.commonutils.R.string.plsentercrectamnt);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, string4);
                    return;
                } else if (com.norvalia.SessionGlobals.smsPinRequired && !BasePage.isSmsPinValid(activity, activity.pinInput.getText().toString())) {
                    String str = BasePage.lastErrorMessage;
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, str);
                    activity.pinInput.requestFocus();
                    return;
                }
                // Blocks further taps while the confirmation dialog is up; within this method,
                // only the NullPointerException path makes the button clickable again.
                activity.submitButton.setClickable(false);
                Boolean enabled = BaseActivity.isEnabled;
                String str2 = null;
                // With the radio group hidden, the type is always top-up ("0"). Otherwise the
                // checks run in turn, so if both radios report checked, the scheme value "1" wins;
                // if neither is checked, str2 stays null and rechargeType keeps its previous
                // value.
                if (activity.radioGroupHidden) {
                    str2 = activity.getResources().getString(com.example.commonutils.R.string.lbl_topup);
                    activity.rechargeType = "0";
                } else {
                    if (activity.firstRadioButton.isChecked()) {
                        str2 = activity.getResources().getString(com.example.commonutils.R.string.lbl_topup);
                        activity.rechargeType = "0";
                    }
                    if (activity.secondRadioButton.isChecked()) {
                        activity.rechargeType = "1";
                        str2 = activity.getResources().getString(com.example.commonutils.R.string.lbl_scheme);
                    }
                }
                try {
                    // For mobile 9876543210 and amount 150, this ends with the lines "Mobile No :
                    // 9876543210" and "Amount : 150"; a null str2 prints as "Type : null".
                    StringBuilder sb = new StringBuilder();
                    sb.append("Operator : ");
                    sb.append(activity.serviceName);
                    sb.append("\nType : ");
                    sb.append(str2);
                    sb.append("\nMobile No : ");
                    sb.append(activity.customerMobileInput.getText().toString());
                    sb.append("\nAmount : ");
                    sb.append(activity.amountView.getText().toString());
                    activity.confirmMessage = sb.toString();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    String string5 = activity.getResources().getString(com.example.commonutils.R.string.error_occured);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, string5);
                    activity.submitButton.setClickable(true);
                }
                // The builder is a field of the activity, so each tap overwrites its title,
                // message and buttons before showing it; setCancelable(false) means the dialog
                // closes only through CONFIRM or CANCEL.
                activity.alertDialogBuilder.setTitle(com.example.commonutils.R.string.app_name);
                activity.alertDialogBuilder.setIcon(com.example.commonutils.R.drawable.icon);
                activity.alertDialogBuilder.setMessage(activity.confirmMessage);
                activity.alertDialogBuilder.setPositiveButton("CONFIRM", new RechargeConfirmListener(this, 0));
                activity.alertDialogBuilder.setNegativeButton("CANCEL", new RechargeConfirmListener(this, 1));
                activity.alertDialogBuilder.setCancelable(false);
                activity.alertDialogBuilder.show();
                break;
        }
    }
}
