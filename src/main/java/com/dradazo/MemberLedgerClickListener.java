/*
 * Routes clicks on the member ledger screen by action code: close, two calls to the same helper,
 * or load the ledger. The load path requires a firm name, both dates and a non-empty filter,
 * checked in that order. It then stores the dates on the activity and validates the range. Finally
 * it either offers a wallet choice or loads wallet 1 directly. The date views and parts are static
 * members of MemberLedger, and BaseActivity.selectedWallet is shared static state that is set
 * here.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class MemberLedgerClickListener implements View.OnClickListener {

    public final int action;
    public final MemberLedger ledger;

    public MemberLedgerClickListener(MemberLedger ledger, int action) {
        this.action = action;
        this.ledger = ledger;
    }

    // 0: close, 1 and 2: pick a date, otherwise: validate and load the ledger
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ledger.finish();
                }
                break;
            case 1:
                // Cases 1 and 2 make the same call and differ only in the object passed.
                com.google.mlkit.vision.common.internal.c.X(ledger, new com.google.mlkit.common.internal.model.a(24));
                break;
            case 2:
                com.google.mlkit.vision.common.internal.c.X(ledger, new com.google.mlkit.common.sdkinternal.b(
                        24));
                break;
            default:
                // Untrimmed length is checked, so text made only of spaces passes this check.
                if (ledger.autoCompleteView.getText().toString().length() == 0) {
                    String sMsg = ledger.getResources().getString(StringResourceIds.plsenterfirm);
                    BasePage.showMessageDialog(CommonIds.error, ledger, sMsg);
                    ledger.autoCompleteView.requestFocus();
                    break;
                }
                if (com.norvalia.FieldHelpers.lengthOf(MemberLedger.fromDateView) == 0) {
                    String sMsg = ledger.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showMessageDialog(CommonIds.error, ledger, sMsg);
                    break;
                }
                if (com.norvalia.FieldHelpers.lengthOf(MemberLedger.toDateView) == 0) {
                    String sMsg = ledger.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showMessageDialog(CommonIds.error, ledger, sMsg);
                    break;
                }

                // Even when the view has text, an empty ledger.filter stops the load with its own
                // message and refocuses the firm field.
                if (ledger.filter.isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error, ledger, ("Firm name is not Valid"));
                    ledger.autoCompleteView.requestFocus();
                    break;
                }

                // The dates are stored before range validation, so they are kept even if the range
                // is rejected.
                ledger.fromDate = MemberLedger.fromDateView.getText().toString();
                ledger.toDate = MemberLedger.toDateView.getText().toString();

                if (BasePage.validateDateRange(ledger, MemberLedger.currentMonth, MemberLedger.currentYear, MemberLedger.currentDay, MemberLedger.selectedMonth, MemberLedger.selectedYear, MemberLedger.selectedDay)) {
                    try {
                        // Only a value of exactly 2 opens the two-option wallet dialog. Any other
                        // value, such as 0 or 1, loads wallet 1.
                        if (com.norvalia.SessionGlobals.wallets == 2) {
                            ledger.showWalletDialog(ledger, new CharSequence[]{"Regular Wallet", "AEPS Wallet"});
                        } else {
                            // In this path both the static selectedWallet and the argument to
                            // loadLedger are 1.
                            BaseActivity.selectedWallet = 1;
                            ledger.loadLedger(1);
                        }
                    } catch (Exception e) {
                        // A failure while loading is only printed.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
