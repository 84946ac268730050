/*
 * Handles clicks from several dialogs with one listener class. The choice code given to the
 * constructor picks a branch, and each branch does one of three things: records a wallet number in
 * the shared static BaseActivity.selectedWallet, closes the dialog, or passes the click on to
 * WebviewFragment.S.
 */
package com.dradazo;

import android.content.DialogInterface;
import android.widget.TextView;

import com.nornenix.MainActivity;
import com.nornenix.NPIPCreditCardActivity;

import in.torvenor.sdk.gateway.ui.WebviewFragment;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Fixed branch selector; values 0 to 11 have their own cases and any other value takes the
     * default branch.
     */
    public final int choice;

    public DialogChoiceListener(int i) {
        this.choice = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For a list-item click, which is the item's zero-based position, so choices 0, 3, 4 and 6
        // store it plus one: tapping the first item stores wallet 1, the third stores 3.
        switch (this.choice) {

            case 0:
                BaseActivity.selectedWallet = which + 1;
                break;
            // Choices 1, 2, 5 and 7 ignore which, set the wallet back to 1 and close the dialog.
            case 1: {
                BaseActivity.selectedWallet = 1;
                dialog.dismiss();
                break;
            }

            case 2: {
                BaseActivity.selectedWallet = 1;
                dialog.dismiss();
                break;
            }

            case 3: {
                BaseActivity.selectedWallet = which + 1;
                break;
            }

            case 4: {
                TextView ledgerView = MemberLedger.fromDateView;
                BaseActivity.selectedWallet = which + 1;

                break;
            }


            case 5: {
                TextView ledgerView = MemberLedger.fromDateView;
                BaseActivity.selectedWallet = 1;

                dialog.dismiss();
                break;
            }

            case 6: {
                TextView ledgerView = MyLedger.fromDateView;
                BaseActivity.selectedWallet = which + 1;

                break;
            }

            case 7: {
                TextView ledgerView = MyLedger.fromDateView;
                BaseActivity.selectedWallet = 1;

                dialog.dismiss();
                break;
            }

            case 8: {
                int defaultMode = MainActivity.DEFAULT_MODE;

                dialog.dismiss();
                break;
            }


            case 9: {
                int defaultMode = MainActivity.DEFAULT_MODE;

                dialog.dismiss();
                break;
            }

            // Only this branch cancels instead of dismissing, so the dialog's cancel listener, if
            // one is set, runs as well.
            case 10: {
                int defaultMode = NPIPCreditCardActivity.DEFAULT_MODE2;
                dialog.cancel();

                break;
            }

            case 11: {
                dialog.dismiss();
                break;
            }

            default:
                WebviewFragment.S(dialog, which);

        }
    }
}
