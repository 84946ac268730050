/*
 * Shows a top-up order's amount and order id with a remarks field and accept and reject buttons,
 * and sends the top-up action request. onCreate binds the views from the custom layout and gives
 * the reject and accept buttons a ReportTypeClickListener with 0 and 1. sendTopupRequest builds an
 * XML TRA request from the session's mobile number and PIN plus the order, amount, mode and stored
 * wallet type. It wraps the request in a SOAP envelope and queues it to the service endpoint, with
 * TopupResponseHandler receiving both the reply and any error.
 */
package com.dradazo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.SoapRequest;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class TopupDialog extends Dialog {

    /**
     * Values passed in at construction are shown in the dialog's views, and walletType is also
     * sent as WT.
     */
    public final String amount;
    public final String orderId;
    public final String walletType;
    public final Context context;
    public Button acceptButton;
    public Button rejectButton;
    public TextView amountView;
    public TextView orderIdView;
    public SmartInputField remarksField;

    public TopupDialog(Context context, String amount, String orderId, String walletType) {
        super(context);
        new BaseActivity();
        this.context = context;
        this.amount = amount;
        this.orderId = orderId;
        this.walletType = walletType;
    }

    /**
     * With no network, the method returns at once after showing a dialog. Any later failure, such
     * as a null argument reaching trim, is only logged to Crashlytics and shows nothing.
     */
    public final void sendTopupRequest(String amount, String orderId,String remarks,String mode) {
        Exception exception;
        Context ctx = this.context;
        try {
            if (!BasePage.isNetworkConnected(ctx)) {
                BasePage.showMessageDialog(CommonIds.error, ctx, ctx.getResources().getString(StringResourceIds.checkinternet));
                return;
            }
        } catch (Exception exception2) {
            exception = exception2;
            Crashlytics.logException(exception);
            return;
        }
        String walletType = this.walletType;
        try {
            String sREQ;

            // Only remarks may be null, which gives an empty REM element. Given remarks are
            // trimmed and HTML-encoded, so "a<b" is sent as "a&lt;b" and cannot break the XML.
            if (remarks == null) {
                sREQ = "<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><ORDERID>" + orderId.trim() + "</ORDERID><AMOUNT>" + amount.trim() + "</AMOUNT><ACTION>" + mode.trim() + "</ACTION><REM></REM><WT>" + walletType.trim() + "</WT></MRREQ>";
            } else {
                sREQ = "<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><ORDERID>" + orderId.trim() + "</ORDERID><AMOUNT>" + amount.trim() + "</AMOUNT><ACTION>" + mode.trim() + "</ACTION><REM>" + TextUtils.htmlEncode(remarks.trim()) + "</REM><WT>" + walletType.trim() + "</WT></MRREQ>";
            }

            String sREQ2 = BasePage.buildSoapEnvelope(sREQ, "TopupRequestAction");
            // Separate TopupResponseHandler instances serve as the success listener and the error
            // listener.
            SoapRequest mSubPostReq = new SoapRequest(com.norvalia.AppSettings.baseUrl.concat("service.asmx"), new TopupResponseHandler(this), new TopupResponseHandler(this), sREQ2, 22);
            // A 60000 ms socket timeout is set through the retry policy before the request joins
            // the queue under the TaskCmn_Req tag.
            int MY_SOCKET_TIMEOUT_MS = 60000;
            mSubPostReq.setRetryPolicy(new com.android.volley.e(MY_SOCKET_TIMEOUT_MS));
            AppController.getInstance().addToRequestQueue(mSubPostReq, "TaskCmn_Req");
        } catch (Exception exception2) {
            exception = exception2;
            Crashlytics.logException(exception);
        }

    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(LayoutResources.trl_customdialoglayout);
        setTitle("Topup");
        this.remarksField = (SmartInputField) findViewById(ViewIds.remarks);
        this.orderIdView = (TextView) findViewById(ViewIds.dialog_oid);
        this.amountView = (TextView) findViewById(ViewIds.topup_amnt);
        this.acceptButton = (Button) findViewById(ViewIds.btnAccept);
        this.rejectButton = (Button) findViewById(ViewIds.btnReject);
        this.remarksField.setHint("Remarks");
        this.amountView.setText(this.amount);
        this.orderIdView.setText(this.orderId);
        this.rejectButton.setOnClickListener(new ReportTypeClickListener(this, 0));
        this.acceptButton.setOnClickListener(new ReportTypeClickListener(this, 1));
    }
}
