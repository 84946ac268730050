/*
 * Handles clicks on the top-up transfer screen. Action 0 goes back, and any other action validates
 * the form and then starts the transfer. Validation stops at the first failure, shows an error
 * dialog and focuses the field at fault. A valid form stores the voucher flag and remarks on the
 * TopupTransfer. It then either asks the server for charge details, for a real-time transfer, or
 * shows a confirm dialog whose buttons go to TopupTransferDialogListener. Both paths need a
 * selected wallet.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class TopupTransferClickListener implements View.OnClickListener {
    /**
     * Chosen by the screen when it creates the listener; only 0 is treated specially.
     */
    public final int action;
    public final TopupTransfer transfer;

    public TopupTransferClickListener(TopupTransfer transfer, int action) {
        this.action = action;
        this.transfer = transfer;
    }

    @Override
    public final void onClick(View view) {
        // 0: back button, otherwise: validate and submit the transfer
        switch (action) {
            case 0: {
                // Back is dispatched only when AppHelpers.allowClick() returns true. Otherwise the click does
                // nothing.
                if (com.norvalia.AppHelpers.allowClick()) transfer.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                // pendingAmount is parsed only when a.w is false, and that is the only path that
                // reaches the amount check below. Text that is not a number is treated as 0, so
                // the amount check below rejects it.
                if (!com.norvalia.FieldHelpers.isEmpty(transfer.amountField)) {
                    try {
                        transfer.pendingAmount = Double.parseDouble(transfer.amountField.getText().toString());
                    } catch (NumberFormatException e) {
                        transfer.pendingAmount = 0.0;
                    }
                }

                // Checks run in a fixed order: member text, then amount present, then amount
                // positive, then member code, then PIN. Only the first failure is reported.
                if (transfer.memberSearchField.getText().toString().isEmpty()) {
                    String msg = transfer.getResources().getString(R.string.plsenterfirm);
                    BasePage.showMessageDialog(R.drawable.error, transfer, msg);
                    transfer.memberSearchField.requestFocus();
                } else if (com.norvalia.FieldHelpers.isEmpty(transfer.amountField)) {
                    String msg = transfer.getResources().getString(R.string.plsenteramnt);
                    BasePage.showMessageDialog(R.drawable.error, transfer, msg);
                    transfer.amountField.requestFocus();
                } else if (transfer.pendingAmount <= 0) {
                    String msg = transfer.getResources().getString(R.string.plsentercrectamnt);
                    BasePage.showMessageDialog(R.drawable.error, transfer, msg);
                    transfer.amountField.requestFocus();
                } else if (transfer.memberCode == null || transfer.memberCode.isEmpty()) {
                    BasePage.showMessageDialog(R.drawable.error, transfer, "Firm Name Not Valid");
                    transfer.memberSearchField.requestFocus();
                } else if (com.norvalia.SessionGlobals.smsPinRequired
                        && !BasePage.isSmsPinValid(transfer, transfer.smsPinField.getText().toString().trim())) {
                    // The PIN is checked only when SessionGlobals.smsPinRequired is set. The dialog shows whatever
                    // BasePage.lastErrorMessage holds after the failed check.
                    String msg = BasePage.lastErrorMessage;
                    BasePage.showMessageDialog(R.drawable.error, transfer, msg);
                    transfer.smsPinField.requestFocus();
                } else {
                    // The voucher checkbox is stored as the string "1" when checked and "0" when
                    // not.
                    if (transfer.generateVoucherCheckBox.isChecked()) {
                        transfer.pendingRemarksText = "1";
                    } else {
                        transfer.pendingRemarksText = "0";
                    }

                    // The remarks are kept as typed, without trimming.
                    transfer.pendingText4 = transfer.remarksField.getText().toString();

                    if (transfer.isRealTimeTransfer) {
                        if (transfer.walletSelected) {
                            // SAMOUNT takes the Double's toString, so an entry of 250 is sent as
                            // "250.0".
                            Double amount = transfer.pendingAmount;
                            // The wallet type comes from the static BaseActivity.selectedWallet,
                            // not from this screen.
                            int walletType = BaseActivity.selectedWallet;
                            String pin = transfer.smsPinField.getText().toString().trim();
                            // The progress dialog is shown before the request.
                            // TopupTransferCallback with code 1 receives the reply.
                            BasePage.showProgressDialog(transfer);

                            // Without SessionGlobals.smsPinRequired the typed PIN is replaced by SessionGlobals.smsPin.
                            if (!com.norvalia.SessionGlobals.smsPinRequired) {
                                pin = com.norvalia.SessionGlobals.smsPin;
                            }

                            String requestXml = "<MRREQ><REQTYPE>GMCD</REQTYPE><MOBILENO>" +
                                    com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + pin + "</SMSPWD>" +
                                    "<SAMOUNT>" + amount.toString().trim() + "</SAMOUNT>" +
                                    "<REMARKS></REMARKS><WT>" + walletType + "</WT></MRREQ>";

                            String body = BasePage.buildSoapEnvelope(requestXml, "GetM2MChargeDetails");

                            AndroidNetworking.post("https://service.rechargehub.example/mRechargeWSA/OtherService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(body.getBytes())
                                    .setTag("GetM2MChargeDetails")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new TopupTransferCallback(transfer, 1));
                        } else {
                            // A real-time transfer without a wallet shows the select-wallet
                            // message. Its action goes to MultiScreenClickListener 22, which is
                            // built with this listener.
                            BasePage.showMessageDialogWithAction(
                                    transfer,
                                    transfer.getResources().getString(R.string.selectWallet),
                                    R.drawable.error,
                                    new MultiScreenClickListener(this, 22)
                            );
                        }
                    } else if (transfer.walletSelected) {
                        // Double concatenation shows a whole amount with a decimal, so 100 appears
                        // as "Amount : 100.0". The balance line uses the label and the current
                        // text of balanceValue.
                        String intentTitle = "Are you sure you want to transfer money? \nMCode : " +
                                transfer.memberCode + "\nFirm : " + transfer.memberName + "\nAmount : " +
                                transfer.pendingAmount + "\n" + transfer.balanceLabelText + " : " +
                                transfer.balanceValue.getText();

                        // The shared builder is reset with title, icon, message and both buttons
                        // on every click before a new dialog is shown. setCancelable(false) means
                        // only the buttons can close it.
                        transfer.primaryDialogBuilder.setTitle(R.string.app_name);
                        transfer.primaryDialogBuilder.setIcon(R.drawable.confirmation);
                        transfer.primaryDialogBuilder.setMessage(intentTitle);
                        transfer.primaryDialogBuilder.setPositiveButton("CONFIRM", new TopupTransferDialogListener(this, 0));
                        transfer.primaryDialogBuilder.setNegativeButton("CANCEL", new TopupTransferDialogListener(this, 1));
                        transfer.primaryDialogBuilder.setCancelable(false);
                        transfer.primaryDialogBuilder.show();
                    } else {
                        // Without a wallet, a non-real-time transfer gets a plain error with no
                        // follow-up action.
                        String msg = transfer.getResources().getString(R.string.selectWallet);
                        BasePage.showMessageDialog(R.drawable.error, transfer, msg);
                    }
                }
            }
        }
    }
}
