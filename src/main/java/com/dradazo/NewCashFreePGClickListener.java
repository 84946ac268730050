/*
 * Handles the back and pay buttons of the NewCashFreePG screen by action code. The pay path checks
 * the mobile number, then the amount, then the payment mode, and reports only the first gap. It
 * then records the chosen mode and its id from paymentModeIds and confirms that the amount is
 * numeric. Finally it calls startPayment with the selected wallet set to 1.
 */
package com.dradazo;

import android.text.Editable;
import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.R;

import java.util.Objects;

/**
 * Action 0 goes back. Any other value validates the form and starts payment. Both paths run only
 * when AppHelpers.allowClick() returns true.
 */
public final class NewCashFreePGClickListener implements View.OnClickListener {

    public final int action;
    public final NewCashFreePG pg;

    public NewCashFreePGClickListener(NewCashFreePG pg, int action) {
        this.action = action;
        this.pg = pg;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    pg.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            default: {
                if (com.norvalia.AppHelpers.allowClick()) {
                    // chargeType is set to 3 before validation, so it changes even when a later
                    // check fails.
                    pg.chargeType = 3;
                    if (com.norvalia.FieldHelpers.textLength(pg.customerMobileField) == 0) {
                        pg.customerMobileField.requestFocus();
                        String msg = pg.getResources().getString(R.string.plsentermobileno);
                        BasePage.showMessageDialog(R.drawable.error, pg, msg);
                    } else if (com.norvalia.FieldHelpers.textLength(pg.amountField) == 0) {
                        pg.amountField.requestFocus();
                        String msg2 = pg.getResources().getString(R.string.plsenteramnt);
                        BasePage.showMessageDialog(R.drawable.error, pg, msg2);
                    } else if (pg.paymentModeSpinner.getSelectedItemPosition() == 0) {
                        BasePage.showMessageDialog(R.drawable.error, pg, "Select Payment Mode");
                    } else {
                        pg.selectedPaymentMode = pg.paymentModeSpinner.getSelectedItem().toString();
                        // lastMessage receives the id that paymentModeIds maps to the mode's
                        // display text. A text missing from the map leaves it null.
                        pg.lastMessage = (String) pg.paymentModeIds.get(pg.selectedPaymentMode);
                        Editable editable = (Editable) pg.amountField.getText();
                        // requireNonNull throws NullPointerException if the field returns null
                        // text, before the length test runs.
                        Objects.requireNonNull(editable);
                        if (editable.toString().length() != 0) {
                            // A non-numeric amount is rejected here before payment starts.
                            try {
                                double amount = Double.parseDouble(pg.amountField.getText().toString());
                            } catch (NumberFormatException nfe) {
                                pg.amountField.requestFocus();
                                BasePage.showMessageDialog(R.drawable.error, pg, pg.getResources().getString(R.string.plsenteramnt));
                                // Returning here skips startPayment, so an amount such as "12a"
                                // never reaches payment.
                                return;
                            }
                            pg.getClass();
                        }
                        try {
                            // selectedWallet is set just before startPayment. Any exception from
                            // startPayment is only printed, with no message to the user.
                            BaseActivity.selectedWallet = 1;
                            pg.startPayment();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }
}
