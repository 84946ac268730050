/*
 * Handles the confirm dialog of a top-up transfer. Action 0 sends the pending transfer values held
 * on the TopupTransfer screen, plus the shared wallet choice, as a "TopupTransfer" request, and
 * hands the reply to a ResultDispatcher with code 11. Any other action returns focus to member
 * search, resets the wallet choice to 1 and dismisses the dialog.
 */
package com.dradazo;

import android.content.DialogInterface;

import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public final class TopupTransferDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TopupTransferClickListener host;

    public TopupTransferDialogListener(TopupTransferClickListener host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(action) {

            case 0:

                TopupTransfer menu = host.transfer;

                try {
                    // Without a connection no request is made, and the user sees the checkinternet
                    // message instead.
                    if (BasePage.isNetworkConnected(menu)) {

                        // The screen's stored memberCode, pendingAmount, pendingRemarksText and
                        // pendingText4 are sent as captured earlier, along with selectedWallet as
                        // read at the moment of the click.
                        TransactionRequestTask T = new TransactionRequestTask(menu, new ResultDispatcher(this,11),
                                menu.memberCode,menu.pendingAmount,
                                BaseActivity.selectedWallet,menu.pendingRemarksText,menu.pendingText4,"TRUE");
                        T.execute("TopupTransfer");

                    } else {
                        String strerrmsg = menu.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, menu, strerrmsg);
                    }
                } catch (Exception e) {
                    // On any exception while starting the task, a new ExceptionHandler for the
                    // screen becomes the thread's default handler and the trace is printed; the
                    // request is not retried.
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(menu));
                    e.printStackTrace();
                }

                break;

            default:

                // This branch takes no break because it is the last in the switch.
                host.transfer.memberSearchField.requestFocus();
                BaseActivity.selectedWallet = 1;
                dialog.dismiss();
        }
    }

}
