/*
 * Handles clicks on the forgotten-password screen, with the behaviour picked by the type code
 * fixed at construction. Type 0 shows an information dialog with the SMS pin description. Type 1
 * and every other code first check the mobile field: an empty value or a length other than 10
 * shows an error dialog and puts focus back on the field. Once the number passes, type 1 calls
 * requestSmsPin on the screen straight away, while other codes first show a confirmation dialog.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;

public final class ForgetPwdClickListener implements View.OnClickListener {

    public final ForgetPwd screen;
    public final int type;


    public ForgetPwdClickListener(ForgetPwd screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                String message = screen.getResources().getString(com.example.commonutils.R.string.sms_pin_desc);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.ic_complainsts, screen, message);
                break;
            }
            case 1: {
                ForgetPwd context = screen;

                // The empty check runs before the length check, so a blank field gets the "enter
                // mobile number" message rather than the digit-count one.
                if (com.norvalia.FieldHelpers.isEmpty(context.mobileField)) {
                    String msg = context.getResources().getString(com.example.commonutils.R.string.plsentermobileno);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, msg);
                    context.mobileField.requestFocus();

                } else {
                    // Any length other than exactly 10, as counted by FieldHelpers.trimmedLength,
                    // shows the digit-count error. For example, 9 or 11 characters are rejected
                    // and nothing is sent.
                    if (com.norvalia.FieldHelpers.trimmedLength(context.mobileField) != 10) {
                        String msg = context.getResources().getString(com.example.commonutils.R.string.plsenterdigitmobno);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, msg);
                        context.mobileField.requestFocus();

                    } else {

                        context.requestSmsPin(false);
                    }
                }
                break;
            }
            default: {
                ForgetPwd context = screen;

                if (com.norvalia.FieldHelpers.isEmpty(context.mobileField)) {
                    String msg = context.getResources().getString(com.example.commonutils.R.string.plsentermobileno);
                    BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, msg);
                    context.mobileField.requestFocus();

                } else {
                    if (com.norvalia.FieldHelpers.trimmedLength(context.mobileField) != 10) {
                        String msg = context.getResources().getString(com.example.commonutils.R.string.plsenterdigitmobno);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, context, msg);
                        context.mobileField.requestFocus();

                    } else {

                        // No request is made here. The follow-up action is passed to the dialog as
                        // an ActionClickListener2 built with this listener and code 23.
                        com.norvalia.DialogHelpers.confirm(context, "Are you sure, you want to forgot sms pin?", new ActionClickListener2(this, 23));
                    }
                }
            }
        }
    }
}
