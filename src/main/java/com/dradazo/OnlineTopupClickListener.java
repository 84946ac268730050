/*
 * Serves two buttons of the online top-up screen, picked by mode. Mode 0 goes back when AppHelpers
 * allows the click. Any other mode reads an amount and optional remarks, rejects a missing or
 * non-positive amount, and builds an RPPGTRN request with wallet type 1. That request is posted as
 * SOAP to the DMR service, and its reply is passed to ResponseHandler2 with code 26.
 */
package com.dradazo;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;

import java.util.Objects;

public final class OnlineTopupClickListener implements View.OnClickListener {
    public final int mode;
    public final OnlineTopup topup;

    public OnlineTopupClickListener(OnlineTopup topup, int mode) {
        this.mode = mode;
        this.topup = topup;
    }

    /**
     * Turns unparsable text into 0.0, so "abc" is treated like no amount; "12.5" gives 12.5.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {


            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    topup.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            default:

                {
                    // Empty, unparsable, zero and negative amounts all end up at or below 0.0 and
                    // show the "Enter Amount" dialog.
                    if ((!Objects.requireNonNull(topup.amountField.getText()).toString().isEmpty() ? parseAmount(topup.amountField.getText().toString()) : 0.0) <= 0.0) {
                        BasePage.showMessageDialog(CommonIds.error, topup, "Enter Amount");
                    } else {
                        // The amount is parsed again here and appended as a double, so a typed
                        // "100" is sent as "100.0".
                        double amount = !Objects.requireNonNull(topup.amountField.getText()).toString().isEmpty() ? parseAmount(topup.amountField.getText().toString()) : 0.0;
                        // Blank remarks become an empty REM element; non-blank remarks are
                        // HTML-encoded when appended below.
                        String remarks = !Objects.requireNonNull(topup.remarksField.getText()).toString().equals("") ? topup.remarksField.getText().toString() : "";
                        StringBuilder requestBuilder = new StringBuilder("<MRREQ><REQTYPE>RPPGTRN</REQTYPE><MOBILENO>");
                        com.norvalia.RequestTextHelpers.appendBoth(requestBuilder, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
                        requestBuilder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><TOPUPAMT>").append(amount).append("</TOPUPAMT><WTYPE>");
                        String tag = "RPPG_Transaction";
                        // WTYPE is always "1" in this request.
                        String reqString = BasePage.buildSoapEnvelope(requestBuilder.append("1").append("</WTYPE><REM>").append(TextUtils.htmlEncode(remarks)).append("</REM></MRREQ>").toString(), tag);
                        // The progress dialog is opened before the request is queued; the network
                        // state is not checked in this branch.
                        BasePage.showProgressDialog(topup);
                        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://b2b.rechargehub.example/mRechargeWSA/DMRService.asmx").setContentType("application/soap+xml");
                        com.norvalia.RequestTextHelpers.withBodyAndTag(reqString, request, "RPPG_Transaction").setPriority(Priority.HIGH).build().getAsString(new ResponseHandler2(topup, 26));
                    }
                }
                break;
        }
    }
}
