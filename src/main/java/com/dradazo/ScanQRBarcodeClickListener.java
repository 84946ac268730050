/*
 * Handles the buttons of the QR/UPI payout screen by action code. Action 3 verifies the
 * beneficiary: it needs a name with trimmed length of at least 3, then posts a PEAPOUV request
 * with the name and UPI ID, handled by ScanQrResponseListener with 1. The default action checks
 * every field in a fixed order, including a match of the SMS PIN against SessionGlobals.smsPin. If
 * all pass, it shows an InfoDialog summarising UPI ID, name and amount, and its Yes button passes
 * the collected values to KycDocumentHandler. Both paths store the parsed amount in
 * activity.amount.
 */
package com.dradazo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BasePage;
import com.norvalia.awesomedialoglibrary.DialogClickListener;
import com.norvalia.awesomedialoglibrary.InfoDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class ScanQRBarcodeClickListener implements View.OnClickListener {

    public final int action;
    public final ScanQRBarcodeActivity activity;

    public ScanQRBarcodeClickListener(ScanQRBarcodeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 0: close, 1 and 2: switch layouts, 3: verify the UPI ID, otherwise: confirm the payout
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    activity.finish();
                }
                break;
            case 1: {
                // Cases 1 and 2 set the same two layouts to opposite visibilities, so exactly one
                // of them is shown afterwards.
                activity.scanDataLayout.setVisibility(View.VISIBLE);
                activity.scanTextLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                activity.scanDataLayout.setVisibility(View.GONE);
                activity.scanTextLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 3:
                if (com.norvalia.AppHelpers.allowClick()) {
                    // When the amount check is nonzero, the amount is parsed; non-numeric text
                    // sets it to zero. The name checks run in either case.
                    if (com.norvalia.FieldHelpers.trimmedLength(activity.amountField) != 0) {
                        try {
                            activity.amount = Double.parseDouble(activity.amountField.getText().toString());
                        } catch (NumberFormatException nfe) {
                            activity.amount = 0;
                        }
                    }
                    // Both name checks show the same message. A name with trimmed length 1 or 2
                    // fails the second check.
                    if (com.norvalia.FieldHelpers.trimmedLength(activity.nameField) == 0) {
                        BasePage.showMessageDialog(CommonIds.error, activity, "Please Enter Name");
                        activity.nameField.requestFocus(0);
                        break;
                    } else if (com.norvalia.FieldHelpers.trimmedLength(activity.nameField) < 3) {
                        BasePage.showMessageDialog(CommonIds.error, activity, "Please Enter Name");
                        activity.nameField.requestFocus(0);
                        break;
                    }

                    String bname = activity.nameField.getText().toString();
                    String amount = activity.amountField.getText().toString().trim();
                    String upiid = activity.upiField.getText().toString();
                    try {

                        if (!BasePage.isNetworkConnected(activity)) {
                            String sMsg = activity.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, activity, sMsg);
                        } else {
                            // Only the name and UPI ID go into the verify request. The amount read
                            // above is not sent.
                            String strbul = "<MRREQ><REQTYPE>PEAPOUV</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><BN>" + TextUtils.htmlEncode(bname) + "</BN>" + "<UPIID>" + TextUtils.htmlEncode(upiid) + "</UPIID></MRREQ>";
                            String envelope = BasePage.buildSoapEnvelope(strbul, "PEAPO_UPIVerify");

                            String URL = com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx");
                            BasePage.showProgressDialog(activity);
                            // The progress dialog appears only after the network check passes. The
                            // post then runs asynchronously.
                            AndroidNetworking.post(URL).setContentType("application/soap+xml").addByteBody(envelope.getBytes()).setTag("PEAPO_UPIVerify").setPriority(Priority.HIGH).build().getAsString(new ScanQrResponseListener(activity, 1));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            default:
                // Text such as "abc" sets amount to 0, which is later rejected by the amount <= 0
                // check. When the field is empty, parsing is skipped, and the trimmed-length check
                // catches it first.
                if (!com.norvalia.FieldHelpers.isEmpty(activity.amountField)) {
                    try {
                        activity.amount = Double.parseDouble(activity.amountField.getText().toString());
                    } catch (NumberFormatException nfe) {
                        activity.amount = 0;
                    }
                }

                // Checks run in order and only the first failure is shown. Field order: sender
                // mobile, sender name, UPI ID, name, amount, then PIN.
                if (com.norvalia.FieldHelpers.isEmpty(activity.mobileField)) {
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Enter Sender Mobile No");
                    activity.mobileField.requestFocus();
                } else if (com.norvalia.FieldHelpers.isEmpty(activity.senderNameField)) {
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Enter Sender Name");
                    activity.senderNameField.requestFocus();
                } else if (activity.upiField.getText().toString().equals("")) {
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Enter UPI ID");
                    activity.upiField.requestFocus();
                } else if (com.norvalia.FieldHelpers.isEmpty(activity.nameField)) {
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Enter Name");
                    activity.nameField.requestFocus(0);
                } else if (com.norvalia.FieldHelpers.trimmedLength(activity.nameField) < 3) {
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Enter Name");
                    activity.nameField.requestFocus(0);
                } else if (com.norvalia.FieldHelpers.trimmedLength(activity.amountField) == 0) {
                    String sMsg = activity.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showMessageDialog(CommonIds.error, activity, sMsg);
                } else if (activity.amount <= 0) {
                    String sMsg = activity.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showMessageDialog(CommonIds.error, activity, sMsg);
                } else if (!activity.pinField.validate(true)) {
                    String strchksmspwd = activity.getResources().getString(StringResourceIds.plsentersmspin);
                    BasePage.showMessageDialog(CommonIds.error, activity, strchksmspwd);
                } else if (!activity.pinField.getText().equals(com.norvalia.SessionGlobals.smsPin)) {
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Enter Correct SMS PIN");
                } else {
                    String amount = activity.amountField.getText().toString();
                    String upiid = activity.upiField.getText().toString();
                    String sname = activity.senderNameField.getText().toString();
                    String mobile = activity.mobileField.getText().toString();
                    String bname = activity.nameField.getText().toString();

                    // Each part sits on its own line of the confirmation message.
                    String tempDetails = "UPi ID : " + activity.upiField.getText().toString() + "\nName : " + activity.nameField.getText().toString() + "\nAmount :" + activity.amountField.getText().toString();


                    InfoDialog infoDialog = new InfoDialog(activity);
                    String title = activity.getResources().getString(StringResourceIds.app_name);
                    TextView titleView = (TextView) infoDialog.titleView;
                    // The dialog's views are null-checked before their text is set.
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                    TextView messageView = (TextView) infoDialog.messageView;
                    if (messageView != null) {
                        messageView.setText(tempDetails);
                    }
                    infoDialog.tintCircle(ColorRes.dialogInfoBackgroundColor);
                    infoDialog.animateIcon(CommonIds.ic_dialog_info, ColorRes.white);
                    ((AlertDialog) infoDialog.dialog).setCancelable(true);
                    infoDialog.setYesText(activity.getString(StringResourceIds.dialog_yes_button));
                    infoDialog.setYesButtonBackground();
                    infoDialog.styleYesButton();

                    String noText = activity.getString(StringResourceIds.dialog_no_button);
                    Button negativeButton = (Button) infoDialog.noButton;
                    if (negativeButton != null) {
                        negativeButton.setText(noText);
                    }
                    infoDialog.setNoButtonBackground();
                    infoDialog.showNoButton();

                    // The Yes handler receives this listener and the five values read above, so it
                    // sends what was on screen when confirmed.
                    infoDialog.setYesClickListener(new KycDocumentHandler(this, amount, upiid, mobile, sname, bname));


                    com.google.mlkit.common.internal.model.a noAction = new com.google.mlkit.common.internal.model.a(
                            27);
                    negativeButton.setOnClickListener(new DialogClickListener(infoDialog, noAction, 1));
                    ((AlertDialog) infoDialog.dialog).show();
                }
                break;
        }
    }
}
