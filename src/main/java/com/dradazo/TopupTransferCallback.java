/*
 * Callback for the TopupTransfer screen that acts both as a report listener and as an
 * AndroidNetworking string listener. run fills and shows the member's wallet panel from the first
 * report item when SessionGlobals.statusCode is "0". onResponse parses the MRRESP object from the
 * JSON inside the response text. In mode 1, a successful reply yields a charge, which is shown in
 * a confirmation dialog whose CONFIRM button passes the charge to DialogClickListener2. In any
 * other mode, a successful reply clears the form and stores the new balance, discount and
 * outstanding values in SessionGlobals.
 */
package com.dradazo;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ReportItem;
import com.norvalia.InterfaceLib.OnReportLoadedListener;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TopupTransferCallback implements OnReportLoadedListener, StringRequestListener {
    /**
     * 1 selects the charge-lookup handling in onResponse, and any other value handles the transfer
     * result; onError treats both the same way.
     */
    public final int mode;
    public final TopupTransfer transfer;

    public TopupTransferCallback(TopupTransfer transfer, int mode) {
        this.mode = mode;
        this.transfer = transfer;
    }

    /**
     * On success only list.get(0) is read, so a success status with an empty list throws
     * IndexOutOfBoundsException. Balance and outstanding come from that ReportItem; the other
     * labels come from fields already held by the activity.
     */
    @Override
    public void run(ArrayList list) {
        TopupTransfer transfer = this.transfer;
        // statusCode must be non-null here. "0" means success; any other code shows
        // SessionGlobals.statusMessage as an error.
        if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
            // Set true when the panel is filled, and reset to false after a successful transfer in
            // onResponse.
            transfer.walletSelected = true;
            transfer.balanceText.setText(transfer.balanceLabelText);
            transfer.nameLabel.setText(transfer.memberName);
            transfer.mobileLabel.setText(transfer.memberMobile);
            transfer.balanceValue.setText(((ReportItem) (list.get(0))).balance);
            transfer.memberCodeLabel.setText(transfer.memberCode);
            transfer.outstandingLabel.setText(((ReportItem) (list.get(0))).outstanding);
            transfer.remarksField.setText(transfer.pendingText4);
            transfer.walletLayout.setVisibility(View.VISIBLE);
        } else {
            String message = com.norvalia.SessionGlobals.statusMessage;
            BasePage.showMessageDialog(CommonIds.error, transfer, message);
        }
    }

    /**
     * In both modes an empty response is treated as nothing to show, and the method only closes
     * the progress dialog.
     */
    @Override
    public void onResponse(String response) {
        TopupTransfer transfer = this.transfer;
        switch (mode) {
            case 1:
                // Empty responses only close the progress dialog.
                if (!response.isEmpty()) {
                    try {
                        // The JSON is cut from the first '{' to the last '}', so text around it is
                        // dropped: <x>{"MRRESP":{...}}</x> keeps just the object. With no braces,
                        // indexOf gives -1 and substring throws, which the catch turns into the
                        // generic error message.
                        JSONObject o = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        final JSONObject mrresp = o.getJSONObject("MRRESP");
                        // STCODE is read as a string and compared with "0" here, whereas the
                        // transfer branch reads it with getInt.
                        String STCODE = mrresp.getString("STCODE");
                        String STMSG = mrresp.getString("STMSG");


                        if (STCODE.equals("0")) {
                            String chrgh = mrresp.getString("CHRGH");
                            int selectPosition = TopupTransfer.defaultSelection;

                            // A blank CHRGH stops the flow: progress closes and an error dialog is
                            // shown whose text is that blank value.
                            if (chrgh == null || chrgh.trim().isEmpty()) {
                                BasePage.dismissProgress();
                                BasePage.showMessageDialog(CommonIds.error, transfer, chrgh);
                                return;
                            }
                            try {
                                // The charge must parse as a number. "2.50" passes, while "NA"
                                // stops with an error dialog that shows "NA". The parsed value is
                                // discarded and the original text is used from here on.
                                Double.parseDouble(chrgh);
                            } catch (NumberFormatException ex) {
                                BasePage.dismissProgress();
                                BasePage.showMessageDialog(CommonIds.error, transfer, chrgh);
                                return;
                            }

                            // The confirmation lists member code, firm, pending amount, the
                            // balance label with the value currently on screen, and the charge.
                            String dialogMessage = "Are you sure you want to proceed with this transaction?" +
                                    "\nMCode : " + transfer.memberCode +
                                    "\nFirm : " + transfer.memberName +
                                    "\nAmount : " + transfer.pendingAmount +
                                    "\n" + transfer.balanceLabelText + " : " + transfer.balanceValue.getText() +
                                    "\nCharge : " + chrgh;
                            transfer.primaryDialogBuilder.setTitle(AppStrings.app_name);
                            transfer.primaryDialogBuilder.setIcon(CommonIds.confirmation);

                            transfer.primaryDialogBuilder.setMessage(dialogMessage);


                            // CONFIRM passes the checked charge text to DialogClickListener2 with
                            // code 1; CANCEL goes to MultiActionDialogListener with code 19.
                            transfer.primaryDialogBuilder.setPositiveButton("CONFIRM", new DialogClickListener2(1, this, chrgh));
                            transfer.primaryDialogBuilder.setNegativeButton("CANCEL", new MultiActionDialogListener(this, 19));

                            // Not cancelable, so the dialog closes only through one of its two
                            // buttons, not through back or an outside tap.
                            transfer.primaryDialogBuilder.setCancelable(false);
                            transfer.primaryDialogBuilder.show();

                        } else {
                            BasePage.showMessageDialog(CommonIds.error, transfer, STMSG);
                        }
                        // Reached after either the confirmation dialog or the STMSG error dialog;
                        // the early returns above close progress on their own.
                        BasePage.dismissProgress();
                    } catch (Exception ex) {
                        BasePage.dismissProgress();
                        ex.printStackTrace();
                        String message = transfer.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, transfer, message);
                    }
                } else {
                    BasePage.dismissProgress();
                }
                break;
            default:
                if (!response.isEmpty()) {
                    try {
                        JSONObject o = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        final JSONObject mrresp = o.getJSONObject("MRRESP");
                        // getInt accepts either a JSON number or a numeric string such as "0", so
                        // both forms of success code work here.
                        int STCODE = mrresp.getInt("STCODE");
                        String STMSG = mrresp.getString("STMSG");
                        if (STCODE == 0) {
                            BasePage.showMessageDialog(CommonIds.success, transfer, STMSG);

                            com.norvalia.SessionGlobals.statusMessage = "";
                            transfer.memberSearchField.setText("");
                            transfer.amountField.setText("");
                            transfer.smsPinField.setText("");
                            transfer.remarksField.setText("");
                            // Resets to 1, the same one-based number that ChoiceClickListener
                            // stores for the first wallet in its list.
                            BaseActivity.selectedWallet = 1;
                            transfer.generateVoucherCheckBox.setChecked(false);
                            transfer.walletLayout.setVisibility(View.GONE);
                            transfer.memberSearchField.requestFocus();
                            transfer.walletSelected = false;
                            // These keys are read after the success dialog and the form reset. If
                            // one is missing, getString throws, and the catch then shows the
                            // generic error as well.
                            com.norvalia.SessionGlobals.balance = mrresp.getString("BALANCE");
                            com.norvalia.SessionGlobals.discount = mrresp.getString("DISCOUNT");
                            com.norvalia.SessionGlobals.outstanding = mrresp.getString("OS");
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, transfer, STMSG);
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String message = transfer.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, transfer, message);
                    }
                } else {
                    BasePage.dismissProgress();
                }
                break;
        }
    }

    /**
     * Both modes handle a failure the same way. A nonzero error code, which is the HTTP status of
     * a server reply, is logged through RequestTextHelpers.logError; code 0 logs only the error
     * detail. Progress then closes and the generic error message is shown.
     */
    @Override
    public void onError(ANError anError) {
        switch (mode) {
            case 1:
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                }else {
                    String errorDetail = anError.getErrorDetail();
                    Log.d("PayUMoneySDK Sample", errorDetail);
                }
                BasePage.dismissProgress();
                AppCompatActivity activity = this.transfer;
                String message = activity.getResources().getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, activity, message);
                break;
            default:
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                }else {
                    String errorDetail = anError.getErrorDetail();
                    Log.d("PayUMoneySDK Sample", errorDetail);
                }
                BasePage.dismissProgress();
                AppCompatActivity activity_2 = this.transfer;
                String message2 = activity_2.getResources().getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, activity_2, message2);
                break;
        }
    }
}
