/*
 * Handles clicks on the add-money screen, with the int given at construction choosing the action:
 * 0 goes back, 1 saves the QR image held in payeeName to a file, 2 saves it and shares it through
 * a send intent, and any other value validates the amount and posts the QR request. Every action
 * first passes AppHelpers.allowClick, and a rejected click does nothing. The request's reply
 * arrives in CfAddMoneyResponseListener type 1, which fills payeeName with the QRCODE string and
 * payeeCode with the ORDERID. Actions 1 and 2 therefore work on whatever that reply last stored.
 */
package com.dradazo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonDrawables;
import com.example.commonutils.CommonStrings;

/**
 * One instance is made per clickable view, and its type and addMoney are fixed at construction.
 */
public final class CfAddMoneyClickListener implements View.OnClickListener {
    public final int type;
    public final CF_AddMoney addMoney;

    public CfAddMoneyClickListener(CF_AddMoney cF_AddMoney, int i) {
        this.type = i;
        this.addMoney = cF_AddMoney;
    }

    @Override
    public final void onClick(View view) {
        CF_AddMoney cF_AddMoney = this.addMoney;
        switch (this.type) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    cF_AddMoney.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 1:
                if (com.norvalia.AppHelpers.allowClick()) {
                    try {
                        // Base64.decode with flag 0 (DEFAULT) throws IllegalArgumentException on
                        // malformed text, and a null payeeName throws on getBytes. Both land in
                        // the catch below, so the click ends with only a stack trace.
                        byte[] decode = Base64.decode(cF_AddMoney.payeeName.getBytes(), 0);
                        BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        // qrFile is stored on the activity so later code sees the same file. The
                        // success dialog appears only when a file came back and exists on disk;
                        // otherwise the click ends with no message.
                        cF_AddMoney.qrFile = cF_AddMoney.saveBitmapToFile(cF_AddMoney.payeeName, "QRCode.jpeg", ".jpeg");
                        if (cF_AddMoney.qrFile != null && cF_AddMoney.qrFile.exists()) {
                            BasePage.showMessageDialog(CommonDrawables.success, cF_AddMoney, "Download Completed Please Check IN Filemeanger");
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
                if (com.norvalia.AppHelpers.allowClick()) {
                    try {
                        String qrCode = cF_AddMoney.payeeName;
                        // A null payeeName ends the click with no message, before any decode is
                        // tried.
                        if (qrCode != null) {
                            byte[] decode = Base64.decode(qrCode.getBytes(), 0);
                            BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            cF_AddMoney.qrFile = cF_AddMoney.saveBitmapToFile(cF_AddMoney.payeeName, "QRCode.jpeg", ".jpeg");
                            if (cF_AddMoney.qrFile != null && cF_AddMoney.qrFile.exists()) {
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("image/*");
                                // FileProvider.getUriForFile needs a provider declared in the
                                // manifest whose authority is the package name plus ".provider"
                                // and whose paths cover qrFile. Otherwise it throws
                                // IllegalArgumentException, which the catch absorbs.
                                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(cF_AddMoney, cF_AddMoney.getPackageName() + ".provider", cF_AddMoney.qrFile));
                                // The read grant lets the receiving app open the content URI
                                // without any storage permission of its own.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // setPackage limits the share to the one named app. If that app is
                                // not installed, startActivity throws ActivityNotFoundException,
                                // which is caught below.
                                intent.setPackage("com.whatsapp");
                                cF_AddMoney.startActivity(intent);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                if (com.norvalia.AppHelpers.allowClick()) {
                    // amount is updated only when the field has text. An empty field leaves the
                    // earlier amount in place, and the next check stops that case anyway.
                    if (com.norvalia.FieldHelpers.textLength(cF_AddMoney.amountField) != 0) {
                        cF_AddMoney.amount = Double.parseDouble(cF_AddMoney.amountField.getText().toString());
                    }
                    if (com.norvalia.FieldHelpers.textLength(cF_AddMoney.amountField) == 0) {
                        BasePage.showMessageDialog(CommonDrawables.error, cF_AddMoney, cF_AddMoney.getResources().getString(CommonStrings.plsenteramnt));
                        return;
                    } else if (cF_AddMoney.amount <= 0.0d) {
                        BasePage.showMessageDialog(CommonDrawables.error, cF_AddMoney, cF_AddMoney.getResources().getString(CommonStrings.plsentercrectamnt));
                        return;
                    } else {
                        // The QR image and button row become visible before the connection check,
                        // so they show even when no request is sent.
                        cF_AddMoney.qrImage.setVisibility(View.VISIBLE);
                        cF_AddMoney.buttonLayout.setVisibility(View.VISIBLE);
                        try {
                            if (BasePage.isNetworkConnected(cF_AddMoney)) {
                                BasePage.showProgressDialog(cF_AddMoney);
                                // The AMT element gets the raw field text, not the parsed amount,
                                // and WT gets the shared BaseActivity.selectedWallet. The session
                                // mobile number and PIN are trimmed before they go in.
                                String request = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>CFPGQRC</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><AMT>" + cF_AddMoney.amountField.getText().toString() + "</AMT><WT>" + BaseActivity.selectedWallet + "</WT></MRREQ>", "CFPG_QRCode");
                                // The reply goes to CfAddMoneyResponseListener type 1, which
                                // dismisses the progress dialog opened just above. The tag names
                                // the request for AndroidNetworking's tag-based cancel.
                                AndroidNetworking.post("https://b2b.merchant-pay.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(request.getBytes()).setTag("CFPG_QRCode").setPriority(Priority.HIGH).build().getAsString(new CfAddMoneyResponseListener(cF_AddMoney, 1));
                                return;
                            }
                            BasePage.showMessageDialog(CommonDrawables.error, cF_AddMoney, cF_AddMoney.getResources().getString(CommonStrings.checkinternet));
                            return;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            return;
                        }
                    }
                }
                return;
        }
    }
}
