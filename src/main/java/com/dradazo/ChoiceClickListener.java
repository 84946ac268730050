/*
 * Dialog click handler whose behaviour is fixed by the action code given at construction. Codes 0
 * to 2 store the chosen item as a one-based wallet number in the shared static
 * BaseActivity.selectedWallet, codes 3 to 7 dismiss the dialog, and any other code cancels it.
 */
package com.dradazo;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public ChoiceClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // which is the zero-based index of the tapped list item, so the first item is
                // stored as wallet 1 and the third as wallet 3.
                BaseActivity.selectedWallet = which + 1;
                break;
            case 1:
                BaseActivity.selectedWallet = which + 1;
                break;
            case 2:
                BaseActivity.selectedWallet = which + 1;
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
