/*
 * Receives the add-money server replies and also acts as a back-navigation handler that sends a
 * transaction-update request. Type 1 handles the QR reply: on STCODE 0 it stores QRCODE into
 * payeeName and ORDERID into payeeCode, draws the decoded image and hides the amount field and
 * submit button. execute posts payeeCode as the order ID and registers a new type 2 instance. That
 * instance's reply finishes the activity once it parses, after a toast when STCODE is nonzero.
 * Every reply is SOAP text, and the JSON between its first '{' and last '}' is read under MRRESP.
 */
package com.dradazo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.norvalia.BackNavigationHandler;
import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonDrawables;
import com.example.commonutils.CommonStrings;

import org.json.JSONObject;

public final class CfAddMoneyResponseListener implements BackNavigationHandler, StringRequestListener {
    public final int type;
    public final CF_AddMoney addMoney;

    public CfAddMoneyResponseListener(CF_AddMoney cF_AddMoney, int i) {
        this.type = i;
        this.addMoney = cF_AddMoney;
    }

    @Override
    public final void execute() {
        int defaultMode = CF_AddMoney.defaultMode;
        CF_AddMoney cF_AddMoney = this.addMoney;
        try {
            // Without a connection only an error dialog appears; no progress dialog is opened, so
            // nothing needs dismissing.
            if (!BasePage.isNetworkConnected(cF_AddMoney)) {
                BasePage.showMessageDialog(CommonDrawables.error, cF_AddMoney, cF_AddMoney.getResources().getString(CommonStrings.checkinternet));
                return;
            }
            BasePage.showProgressDialog(cF_AddMoney);
            // The ORDERID element carries payeeCode, which the type 1 reply sets, tying this
            // update to the order that the QR request created.
            String request = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>CFPGQCTU</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><ORDERID>" + cF_AddMoney.payeeCode + "</ORDERID></MRREQ>", "CFPG_QRCodeTrnUpdate");
            // The reply goes to a fresh type 2 instance of this class and is handled by the
            // default branch of onResponse.
            AndroidNetworking.post("https://b2b.merchant-pay.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(request.getBytes()).setTag("CFPG_QRCodeTrnUpdate").setPriority(Priority.HIGH).build().getAsString(new CfAddMoneyResponseListener(cF_AddMoney, 2));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void onError(ANError aNError) {
        // Both branches dismiss the progress dialog opened before the request and show the error's
        // string form as the message.
        switch (this.type) {
            case 1:
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonDrawables.error, this.addMoney, String.valueOf(aNError));
                return;
            default:
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonDrawables.error, this.addMoney, String.valueOf(aNError));
                return;
        }
    }

    @Override
    public final void onResponse(String str) {
        CF_AddMoney cF_AddMoney = this.addMoney;
        byte[] decode;
        Bitmap decodeByteArray;
        switch (this.type) {
            case 1:
                // Only a non-empty body reaches the parse and the dismissProgress calls.
                if (!str.isEmpty()) {
                    try {
                        // The substring runs from the first '{' to one past the last '}', which
                        // strips the SOAP wrapper: "<r>{"MRRESP":{...}}</r>" yields
                        // "{"MRRESP":{...}}". With no '{' present, indexOf returns -1 and
                        // substring throws, and the catch shows the generic error dialog.
                        JSONObject jSONObject = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        int i = jSONObject.getInt("STCODE");
                        BasePage.dismissProgress();
                        if (i == 0) {
                            JSONObject jSONObject2 = jSONObject.getJSONObject("STMSG");
                            cF_AddMoney.payeeName = jSONObject2.getString("QRCODE");
                            cF_AddMoney.payeeCode = jSONObject2.getString("ORDERID");
                            // An empty QRCODE leaves the image as it was, but the amount field and
                            // submit button are still hidden below.
                            if (!cF_AddMoney.payeeName.equals("")) {
                                decode = Base64.decode(cF_AddMoney.payeeName.getBytes(), 0);
                                decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                // decodeByteArray returns null for bytes that are not a supported
                                // image, so a placeholder drawable is shown instead.
                                if (decodeByteArray != null) {
                                    cF_AddMoney.qrImage.setImageBitmap(decodeByteArray);
                                } else {
                                    cF_AddMoney.qrImage.setImageResource(CommonDrawables.imagenotavailable);
                                }
                            }
                            cF_AddMoney.amountField.setVisibility(View.GONE);
                            cF_AddMoney.submitButton.setVisibility(View.GONE);
                        } else {
                            // On a nonzero STCODE, STMSG is a plain string rather than an object,
                            // and it is shown as the error text.
                            str = jSONObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonDrawables.error, cF_AddMoney, str);
                        }
                        BasePage.dismissProgress();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.showMessageDialog(CommonDrawables.error, cF_AddMoney, cF_AddMoney.getResources().getString(CommonStrings.error_occured));
                        BasePage.dismissProgress();
                        return;
                    }
                }
                return;
            default:
                if (!str.isEmpty()) {
                    try {
                        JSONObject jSONObject = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        BasePage.dismissProgress();
                        // Any nonzero STCODE shows STMSG as a long toast. finish runs on both
                        // outcomes, so the screen closes either way.
                        if (jSONObject.getInt("STCODE") != 0) {
                            Toast.makeText(cF_AddMoney, jSONObject.getString("STMSG"), Toast.LENGTH_LONG).show();
                        }
                        cF_AddMoney.finish();
                        return;
                    } catch (Exception e) {
                        // A parse failure keeps the screen open and shows the generic error
                        // instead of finishing.
                        e.printStackTrace();
                        BasePage.showMessageDialog(CommonDrawables.error, cF_AddMoney, cF_AddMoney.getResources().getString(CommonStrings.error_occured));
                        BasePage.dismissProgress();
                        return;
                    }
                }
                return;
        }
    }
}
