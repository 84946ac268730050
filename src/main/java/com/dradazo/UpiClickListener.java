/*
 * Handles three buttons on the UPI details screen, chosen by the action id given at construction:
 * back, confirm a transfer, and verify the UPI ID. Confirm and verify read the same name, amount
 * and UPI ID fields on Upidetails and share the rule that the name needs at least three
 * characters. Confirm also requires a positive amount and shows a yes/no summary dialog, while
 * verify posts a PEAPOUV SOAP request. Back and verify run only when AppHelpers.allowClick returns
 * true; confirm runs on every click.
 */
package com.dradazo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.awesomedialoglibrary.DialogClickListener;
import com.norvalia.awesomedialoglibrary.InfoDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class UpiClickListener implements View.OnClickListener {
    public final Upidetails activity;
    /**
     * Picks the branch in onClick and stays fixed for the life of the listener.
     */
    public final int actionId;

    public UpiClickListener(Upidetails upidetails, int i) {
        this.actionId = i;
        this.activity = upidetails;
    }

    // 0: back, 1: confirm the transfer, other: verify the UPI ID
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // When allowClick returns false, the click is dropped and nothing is shown.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 1:
                Upidetails upidetails = this.activity;
                // lastAmount is refreshed from the amount field before the amount checks read it. The
                // name checks run after it on every click.
                // Text that Double.parseDouble cannot parse sets lastAmount to zero.
                if (com.norvalia.FieldHelpers.textLength(upidetails.amountInput) != 0) {
                    try {
                        upidetails.lastAmount = Double.parseDouble(upidetails.amountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        upidetails.lastAmount = 0.0d;
                    }
                }
                // An empty name and a name of one or two characters get the same message and
                // focus: "Al" fails, "Ali" passes.
                if (com.norvalia.FieldHelpers.textLength(upidetails.upiNameInput) == 0) {
                    BasePage.showMessageDialog(CommonIds.error, upidetails, "Please Enter Name");
                    upidetails.upiNameInput.requestFocus(0);
                    return;
                } else if (com.norvalia.FieldHelpers.textLength(upidetails.upiNameInput) < 3) {
                    BasePage.showMessageDialog(CommonIds.error, upidetails, "Please Enter Name");
                    upidetails.upiNameInput.requestFocus(0);
                    return;
                }
                // The amount checks come after the name checks, so a short name is reported first
                // even when the amount is also wrong. "0", "-5" and "abc" all leave lastAmount at
                // or below zero and get plsentercrectamnt; "12.5" goes on to the dialog.
                if (com.norvalia.FieldHelpers.textLength(upidetails.amountInput) == 0) {
                    String string = upidetails.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showMessageDialog(CommonIds.error, upidetails, string);
                    return;
                } else if (upidetails.lastAmount <= 0.0d) {
                    String string2 = upidetails.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showMessageDialog(CommonIds.error, upidetails, string2);
                    return;
                } else {
                    String obj = upidetails.amountInput.getText().toString();
                    String obj2 = upidetails.upiIdText.getText().toString();
                    // The summary shows upidetails.upiData. The yes handler instead receives the
                    // upiIdText text (obj2) and the raw amount text (obj).
                    String str = "UPi ID : " + upidetails.upiData + "\nName : " + upidetails.upiNameInput.getText().toString() + "\nAmount :" + upidetails.amountInput.getText().toString();
                    // The summary dialog gets the app name as title, yes and no labels, and cancel
                    // on back. Nothing in this branch sends a request.
                    InfoDialog infoDialog = new InfoDialog(upidetails);
                    String string3 = upidetails.getResources().getString(StringResourceIds.app_name);
                    TextView textView = (TextView) infoDialog.titleView;
                    if (textView != null) {
                        textView.setText(string3);
                    }
                    TextView textView2 = (TextView) infoDialog.messageView;
                    if (textView2 != null) {
                        textView2.setText(str);
                    }
                    infoDialog.tintCircle(ColorRes.dialogInfoBackgroundColor);
                    infoDialog.animateIcon(CommonIds.ic_dialog_info, ColorRes.white);
                    ((AlertDialog) infoDialog.dialog).setCancelable(true);
                    String string4 = upidetails.getString(StringResourceIds.dialog_yes_button);
                    infoDialog.setYesText(string4);
                    infoDialog.styleYesButton();
                    infoDialog.setYesButtonBackground();
                    String string5 = upidetails.getString(StringResourceIds.dialog_no_button);
                    Button button2 = (Button) infoDialog.noButton;
                    if (button2 != null) {
                        button2.setText(string5);
                    }
                    infoDialog.setNoButtonBackground();
                    infoDialog.showNoButton();
                    infoDialog.setYesClickListener(new com.cashfree.pg.image_caching.b(this, obj, obj2, 28, false));
                    com.google.firebase.heartbeatinfo.e noClickHandler = new com.google.firebase.heartbeatinfo.e(29);
                    // The no button's click goes through DialogClickListener with the dialog and
                    // code 1.
                    button2.setOnClickListener(new DialogClickListener(infoDialog, noClickHandler, 1));
                    ((AlertDialog) infoDialog.dialog).show();
                    return;
                }
            default:
                if (com.norvalia.AppHelpers.allowClick()) {
                    Upidetails upidetails2 = this.activity;
                    // lastAmount is refreshed the same way as on confirm, but verification never
                    // checks the amount; only the name rule gates the request below.
                    if (com.norvalia.FieldHelpers.textLength(upidetails2.amountInput) != 0) {
                        try {
                            upidetails2.lastAmount = Double.parseDouble(upidetails2.amountInput.getText().toString());
                        } catch (NumberFormatException e) {
                            upidetails2.lastAmount = 0.0d;
                        }
                    }
                    if (com.norvalia.FieldHelpers.textLength(upidetails2.upiNameInput) == 0) {
                        BasePage.showMessageDialog(CommonIds.error, upidetails2, "Please Enter Name");
                        upidetails2.upiNameInput.requestFocus(0);
                        return;
                    } else if (com.norvalia.FieldHelpers.textLength(upidetails2.upiNameInput) < 3) {
                        BasePage.showMessageDialog(CommonIds.error, upidetails2, "Please Enter Name");
                        upidetails2.upiNameInput.requestFocus(0);
                        return;
                    }
                    String obj3 = upidetails2.upiNameInput.getText().toString();
                    upidetails2.amountInput.getText().toString();
                    String obj5 = upidetails2.upiIdText.getText().toString();
                    try {
                        // When offline, the checkinternet message is shown and neither the request
                        // nor the progress dialog starts.
                        if (!BasePage.isNetworkConnected(upidetails2)) {
                            String string6 = upidetails2.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, upidetails2, string6);
                            return;
                        }
                        // htmlEncode turns characters such as <, > and & into entities, so a name
                        // like "A&B" is sent as "A&amp;B" and keeps the XML well-formed. The
                        // session fields go in as stored.
                        String request = "<MRREQ><REQTYPE>PEAPOUV</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo
                                + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><BN>" + TextUtils.htmlEncode(obj3)
                                + "</BN><UPIID>" + TextUtils.htmlEncode(obj5) + "</UPIID></MRREQ>";
                        new BasePage();
                        String buildSoapEnvelope = BasePage.buildSoapEnvelope(request, "PEAPO_UPIVerify");
                        BasePage.showProgressDialog(upidetails2);
                        // The reply goes to UpiDetailsResponseListener with the activity and code
                        // 1. The progress dialog shown just before is left open here.
                        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(buildSoapEnvelope.getBytes()).setTag("PEAPO_UPIVerify").setPriority(Priority.HIGH).build().getAsString(new UpiDetailsResponseListener(upidetails2, 1));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
