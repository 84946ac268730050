/*
 * Handles click events for the DTH recharge screen, picked by kind. Kind 0 opens the operator
 * picker from the loaded operator list. Any other kind checks the inputs in order: customer
 * number, then operator list, then network. Only when all three pass does it show progress and
 * send a SOAP DTHOperatorCheck request. The reply goes to DthResponseListener with kind 1.
 */
package com.dradazo;

import android.text.TextUtils;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

// Click handlers of DTH: kind 0 opens the operator picker, other kinds look up
// the DTH operator of the entered customer number.
public final class DthClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final DTH dth;

    public DthClickListener(DTH owner, int kind) { this.dth = owner; this.kind = kind; }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.kind) {
            case 0:
                // Passes the screen's operator list, the "d" argument and a listener that applies
                // the chosen operator back to the same DTH screen.
                dth.showOperatorSheet(dth, dth.operatorList, "d", new DTHOperatorSelectListener(dth));
                break;
            default:
                try {
                    // An empty customer number moves focus to the field and stops here, before the
                    // operator list or network is checked.
                    if (dth.customerMobile.getText().isEmpty()) {
                        dth.customerMobile.requestFocus();
                        BasePage.showMessageDialog(  CommonIds.error, dth, dth.getResources().getString(StringResourceIds.plsentercustid));
                    }

                    else if (dth.operatorList == null || dth.operatorList.isEmpty()) {
                        BasePage.showMessageDialog(  CommonIds.error, dth, "Operators List Not Found, Please Logout And Re-login");
                    } else {


                        if (BasePage.isNetworkConnected(dth)) {
                            BasePage.showProgressDialog(dth);
                            // The user's number is HTML-encoded, so characters like & or < cannot
                            // break the XML. The session mobile number and PIN are trimmed and
                            // inserted as they are.
                            String _str = ("<MRREQ>" +
                                    "<REQTYPE>DOPRCH</REQTYPE>" +
                                    "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO>" +
                                    "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD>" +
                                    "<MOBNO>" + TextUtils.htmlEncode(dth.customerMobile.getText().toString()) + "</MOBNO>" +
                                    "</MRREQ>");

                            // Wraps the request in a SOAP envelope named after the service method
                            // to call.
                            String enveloper = BasePage.buildSoapEnvelope(_str, "DTHOperatorCheck");


                            // The envelope bytes use the platform default charset. The tag lets
                            // pending requests be cancelled by name, and the reply is handled by
                            // DthResponseListener kind 1.
                            AndroidNetworking.post("https://b2b.recharge-portal.example/mRechargeWSA/OtherService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(enveloper.getBytes())
                                    .setTag("DTHOperatorCheck")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new DthResponseListener(dth, 1));

                        } else {

                            BasePage.showMessageDialog(  CommonIds.error, dth, dth.getResources().getString(StringResourceIds.checkinternet));

                        }

                    }
                } catch (Exception e) {
                    // Any exception while building or sending is only logged, so the user sees no
                    // message.
                    e.printStackTrace();
                }
                break;
        }
    }
}
