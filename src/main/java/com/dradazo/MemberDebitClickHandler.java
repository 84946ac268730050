/*
 * Handles two buttons on the member-debit screen, chosen by the action code given to the
 * constructor. Code 0 closes the screen. Any other code parses the amount into the screen's
 * balanceValue and then checks firm, amount, reason, positive amount, member code and SMS PIN in
 * that fixed order. The first check that fails shows an error dialog, focuses the offending field
 * and stops the click. Only if every check passes and the screen's submitting flag is true does it
 * build a confirmation dialog, which hands the reason text to the confirm listener.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class MemberDebitClickHandler implements View.OnClickListener {
    // 0: close the screen, otherwise: validate input and confirm the debit
    public final int action;
    /**
     * The handler writes into this screen's state as well as reading it: balanceValue is replaced
     * on each validating click that has a non-empty amount.
     */
    public final memberdebit screen;

    public MemberDebitClickHandler(memberdebit screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Closing also goes through the click gate, so a click the gate rejects leaves the
                // screen open.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.screen.finish();
                }
                return;
            default:
                memberdebit screen = this.screen;
                // The amount is parsed before any check, so the positive-amount test further down
                // sees this click's value. When no parse happens, the empty-amount check stops the
                // click first, so an older balanceValue is never used. Text such as "." does not
                // parse and counts as 0, so the amount-above-zero check below reports it.
                if (com.norvalia.FieldHelpers.textLength(screen.amountInput) != 0) {
                    try {
                        screen.balanceValue = Double.parseDouble(screen.amountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        screen.balanceValue = 0.0;
                    }
                }
                // Only the first failing check in this chain reports anything, because each branch
                // is an else-if. With firm and amount both empty, the user sees only the firm
                // message.
                if (screen.memberSearch.getText().toString().length() == 0) {
                    String string = screen.getResources().getString(StringResourceIds.plsenterfirm);
                    BasePage.showMessageDialog(CommonIds.error, screen, string);
                    screen.memberSearch.requestFocus();
                } else if (com.norvalia.FieldHelpers.textLength(screen.amountInput) == 0) {
                    String string = screen.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showMessageDialog(CommonIds.error, screen, string);
                    screen.amountInput.requestFocus();
                } else if (com.norvalia.FieldHelpers.textLength(screen.reasonInput) == 0) {
                    String string = screen.getResources().getString(StringResourceIds.plsenterreason);
                    BasePage.showMessageDialog(CommonIds.error, screen, string);
                    screen.reasonInput.requestFocus();
                } else if (screen.balanceValue <= 0.0) {
                    String string = screen.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showMessageDialog(CommonIds.error, screen, string);
                    screen.amountInput.requestFocus();
                } else {
                    // The member code in searchQuery is checked separately from the visible firm
                    // text. Typing a firm name is therefore not enough: with an empty or null
                    // searchQuery the click ends at the "Firm name is not Valid" dialog.
                    if (screen.searchQuery != null && !screen.searchQuery.isEmpty()) {
                        // The SMS PIN is checked only when com.norvalia.SessionGlobals.smsPinRequired is true.
                        if (com.norvalia.SessionGlobals.smsPinRequired && !BasePage.isSmsPinValid(screen, screen.smsPinInput.getText().toString())) {
                            String s = BasePage.lastErrorMessage;
                            BasePage.showMessageDialog(CommonIds.error, screen, s);
                            screen.smsPinInput.requestFocus();
                            return;
                        }
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, screen, "Firm name is not Valid");
                        screen.memberSearch.requestFocus();
                        return;
                    }
                    // The reason is read now, before the dialog opens, and passed to the confirm
                    // listener. Confirming later therefore uses the text as it was at this click.
                    String s = screen.reasonInput.getText().toString();
                    // With submitting false, every field may be valid and the user still gets the
                    // select-wallet message instead of a confirmation.
                    if (screen.submitting) {
                        // Example: member code M1, firm ABC, amount 100 and label text 500 give
                        // lines "MCode : M1", "Firm : ABC", "Amount : 100.0" and "<balanceText> :
                        // 500". Concatenating a double prints at least one decimal place.
                        String s1 = "Are you sure you want transfer money? \nMCode : " + screen.searchQuery + "\nFirm : " + screen.memberSearch.getText() + "\nAmount : " + screen.balanceValue + "\n" + screen.balanceText + " : " + screen.balanceLabel.getText();
                        // The builder belongs to the screen and is reused on every click, so
                        // title, icon, message and both buttons are set again each time. Each call
                        // overwrites whatever the previous click left on the builder.
                        screen.confirmDialogBuilder.setTitle(StringResourceIds.app_name);
                        screen.confirmDialogBuilder.setIcon(CommonIds.confirmation);
                        screen.confirmDialogBuilder.setMessage(s1);
                        screen.confirmDialogBuilder.setPositiveButton("CONFIRM", new DialogClickListener2(3, this, s));
                        // Both listeners receive this handler and a fixed numeric code (3 for
                        // confirm, 23 for cancel), passed as written. The listener classes
                        // interpret the codes.
                        screen.confirmDialogBuilder.setNegativeButton("CANCEL", new MultiActionDialogListener(this, 23));
                        screen.confirmDialogBuilder.show();
                    } else {
                        String string = screen.getResources().getString(StringResourceIds.selectWallet);
                        BasePage.showMessageDialog(CommonIds.error, screen, string);
                    }
                }
                return;
        }
    }
}
