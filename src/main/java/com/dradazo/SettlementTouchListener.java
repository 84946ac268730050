/*
 * Reacts to touches on three kinds of view, chosen by mode. Mode 0 switches PGSettlement to wallet
 * settlement: it hides and resets the bank, account and payment-mode controls and sets lastIndex
 * to 5. Mode 1 shows those controls and checks the bank option. Both return false, so the touch
 * still reaches the view's normal handling. Other modes treat the activity as CheckOperator and
 * open the contact picker when a touch ends over the mobile field's right-hand drawable.
 */
package com.dradazo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

public final class SettlementTouchListener implements View.OnTouchListener {

    private final int mode;

    /**
     * Any BaseActivity is accepted here, but each branch casts it: modes 0 and 1 need a
     * PGSettlement and other modes a CheckOperator, or the touch throws ClassCastException.
     */
    private final BaseActivity activity;

    public SettlementTouchListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                PGSettlement pgActivity = (PGSettlement) activity;
                pgActivity.bankOptionSpinner.setVisibility(View.GONE);
                // Resetting the spinner and selectedIndex to 0 stops a bank picked earlier from being
                // sent with a wallet settlement.
                pgActivity.bankOptionSpinner.setSelection(0);
                pgActivity.selectedIndex = 0;
                pgActivity.accountNoInput.setVisibility(View.GONE);
                pgActivity.paymentModeSpinner.setVisibility(View.GONE);
                pgActivity.paymentModeSpinner.setSelection(0);
                // 5 is the same code the submit path gives IMPS, and it stays in place unless the
                // payment-mode spinner later names another known mode.
                pgActivity.lastIndex = 5;
                // Both checked and selected state are set on each radio, and the two are kept
                // opposite, so the submit path sees exactly one option checked.
                pgActivity.walletRadio.setChecked(true);
                pgActivity.walletRadio.setSelected(true);
                pgActivity.bankRadio.setSelected(false);
                pgActivity.bankRadio.setChecked(false);
                return false;

            case 1:
                PGSettlement settlementActivity = (PGSettlement) activity;
                // Only visibility is restored; the spinner selections and lastIndex keep their
                // current values.
                settlementActivity.bankOptionSpinner.setVisibility(View.VISIBLE);
                settlementActivity.accountNoInput.setVisibility(View.VISIBLE);
                settlementActivity.paymentModeSpinner.setVisibility(View.VISIBLE);
                settlementActivity.bankRadio.setChecked(true);
                settlementActivity.bankRadio.setSelected(true);
                settlementActivity.walletRadio.setSelected(false);
                settlementActivity.walletRadio.setChecked(false);
                return false;

            default:
                // A tap on the right compound drawable opens the contact picker
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The field must have a right drawable, index 2, or this lookup throws. The
                    // hit zone is that drawable's width measured back from the field's right edge;
                    // for example, right edge 600 and a 48-pixel icon accept x from 552 up.
                    if (event.getRawX() >= (((CheckOperator) activity).mobileInput.getRight()
                            - ((CheckOperator) activity).mobileInput.getCompoundDrawables()[2].getBounds().width())) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        pickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                        ((CheckOperator) activity).startActivityForResult(pickIntent, 3);
                        // Returning true consumes the touch, so the field does not also handle it.
                        return true;
                    }
                }
                return false;
        }
    }
}
