/*
 * Handles dialog button clicks for several screens, picked by kind, with owner and extra cast to a
 * different type for each kind. Kinds 0 and 2 finish a successful payment. They clear the input
 * fields, save the returned BALANCE in SessionGlobals, start a GetBalance request, and then leave
 * the screen. Kind 1 submits the pending topup transfer, and any other kind sends a MemberDebit
 * request. Kind 1 and the member debit kind first check the network and show a connection error
 * instead of sending.
 */
package com.dradazo;

import android.content.Intent;

import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

import org.json.JSONException;
import org.json.JSONObject;

// Dialog button handlers: kinds 0 and 2 reset the payment screens after a successful
// payment, kind 1 confirms a topup transfer, other kinds confirm a member debit.
public final class DialogClickListener2 implements android.content.DialogInterface.OnClickListener {

    /**
     * Owner must match kind: 0 is ScanQrResponseListener, 1 is TopupTransferCallback, 2 is
     * UpiDetailsResponseListener, anything else is MemberDebitClickHandler. A mismatch throws
     * ClassCastException in onClick.
     */
    public final int kind;
    public final Object owner;
    /**
     * Extra is the reply JSONObject for kinds 0 and 2, and a String passed on to the request for
     * kind 1 and the default kind.
     */
    public final Object extra;

    public DialogClickListener2(int kind, Object owner, Object extra) { this.kind = kind; this.owner = owner; this.extra = extra; }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).setClickable(false);
                dialog.dismiss();
                ScanQrResponseListener outer = (ScanQrResponseListener) this.owner;
                outer.activity.mobileField.setText("");
                outer.activity.senderNameField.setText("");
                outer.activity.upiField.setText("");
                outer.activity.nameField.setText("");
                outer.activity.amountField.setText("");
                outer.activity.pinField.clearText();
                JSONObject jsonArrayrS = (JSONObject) this.extra;
                try {
                    // A missing BALANCE key leaves the earlier session balance in place and is
                    // only logged.
                    com.norvalia.SessionGlobals.balance = jsonArrayrS.getString("BALANCE");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The balance refresh is started from the payment screen just before it is
                // finished.
                new TransactionRequestTask(outer.activity, new ResultDispatcher(this, 10), "", 0.0, 0, "", "", "FALSE").execute( "GetBalance");
                outer.activity.finish();
                break;
            case 1:
                TopupTransfer topup = ((TopupTransferCallback) this.owner).transfer;
                try {
                    if (BasePage.isNetworkConnected(topup)) {
                        // Sends the amount stored on the screen, the wallet chosen in
                        // BaseActivity, the trimmed SMS PIN, and the string passed as extra.
                        topup.submitTransfer(topup.pendingAmount,  BaseActivity.selectedWallet, topup.smsPinField.getText().toString().trim(), (String) this.extra);

                    } else {
                        BasePage.showMessageDialog(  CommonIds.error, topup, topup.getResources().getString(StringResourceIds.checkinternet));
                    }
                } catch (java.lang.Exception e) {
                    // A failure here only installs the screen's crash handler and logs the trace.
                    // No message is shown to the user.
                    Thread.setDefaultUncaughtExceptionHandler( new ExceptionHandler(topup));
                    e.printStackTrace();
                }
                return;
            case 2:
                ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).setClickable(false);
                dialog.dismiss();
                UpiDetailsResponseListener innerUpi = (UpiDetailsResponseListener) this.owner;
                innerUpi.upiDetails.upiNameInput.setText("");
                innerUpi.upiDetails.upiIdText.setText("");
                innerUpi.upiDetails.amountInput.setText("");
                innerUpi.upiDetails.upiNameInput.setText("");
                JSONObject jsonArrayS = (JSONObject) this.extra;

                try {
                    com.norvalia.SessionGlobals.balance = jsonArrayS.getString("BALANCE");
                } catch (JSONException e) {
                    e.printStackTrace();

                }


                new TransactionRequestTask(innerUpi.upiDetails, new ResultDispatcher(this, 12), "", 0.0, 0, "", "", "FALSE").execute( "GetBalance");


                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing scan screen in
                // the task and brings it back, so no second copy is stacked.
                Intent intentS = new Intent(innerUpi.upiDetails, ScanQRBarcodeActivity.class);
                intentS.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                innerUpi.upiDetails.startActivity(intentS);

                break;
            default:
                memberdebit paper = ((MemberDebitClickHandler) this.owner).screen;
                try {
                    if (BasePage.isNetworkConnected(paper)) {
                        // The same task class is used with the "MemberDebit" action and "TRUE" as
                        // the last argument, where the balance refresh calls pass "FALSE".
                        new TransactionRequestTask(paper, new ResultDispatcher(this, 14), paper.searchQuery, paper.balanceValue,  BaseActivity.selectedWallet, (String) this.extra, "", "TRUE").execute("MemberDebit");
                    } else {

                        BasePage.showMessageDialog(  CommonIds.error, paper, paper.getResources().getString(StringResourceIds.checkinternet));

                    }
                } catch (Exception e) {
                    // The exception is not logged; only the crash handler is installed.
                    Thread.setDefaultUncaughtExceptionHandler( new ExceptionHandler(paper));
                }
        }
    }
}
