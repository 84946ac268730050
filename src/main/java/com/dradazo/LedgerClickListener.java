/*
 * Handles clicks on the MyLedger screen, with caseId choosing the action: leaving the screen,
 * passing the screen to c.X with one of two objects built from 25, or checking the chosen date
 * range and loading the ledger. The date fields are static on MyLedger, so every instance reads
 * the same values.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;

public final class LedgerClickListener implements View.OnClickListener {
    public final int caseId;
    public final MyLedger ledger;

    public LedgerClickListener(MyLedger ledger, int caseId) {
        this.caseId = caseId;
        this.ledger = ledger;
    }

    @Override
    public void onClick(View view) {
        final MyLedger ledger = this.ledger;
        switch (caseId) {
            case 0: {
                if (com.norvalia.AppHelpers.allowClick()) {
                    ledger.finish();
                }
                return;
            }
            case 1: {
                com.google.mlkit.vision.common.internal.c.X(ledger, new com.google.firebase.heartbeatinfo.e(25));
                return;
            }
            case 2: {
                com.google.mlkit.vision.common.internal.c.X(ledger, new com.google.mlkit.common.internal.model.a(25));
                return;
            }
            default: { // validate dates and proceed
                // fromDate is built from the current* fields and toDate from the from* fields,
                // each joined in day/month/year order with slashes, before any validation.
                String dateText = MyLedger.currentDay + "/" + MyLedger.currentMonth + "/" + MyLedger.currentYear;
                ledger.fromDate = dateText;
                ledger.toDate = MyLedger.fromDay + "/" + MyLedger.fromMonth + "/" + MyLedger.fromYear;
                // validateDateRange takes month, year and day for each end, in that order; nothing
                // loads unless it returns true.
                boolean isValid = BasePage.validateDateRange(ledger, MyLedger.currentMonth, MyLedger.currentYear, MyLedger.currentDay, MyLedger.fromMonth, MyLedger.fromYear, MyLedger.fromDay);
                if (isValid) {
                    try {
                        // With two wallets the user picks one from a dialog; otherwise wallet 1 is
                        // selected and its ledger is loaded at once.
                        if (com.norvalia.SessionGlobals.wallets == 2) {
                            CharSequence[] walletOptions = new CharSequence[]{
                                "Regular Wallet", "AEPS Wallet"
                            };
                            ledger.showWalletDialog(ledger, walletOptions);
                        } else {
                            BaseActivity.selectedWallet = 1;
                            ledger.loadLedger(1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
