/*
 * Shows the virtual account details screen. It sets the title, wires the back arrow to
 * MultiScreenClickListener with mode 26, and looks up three text views for bank name, account
 * number and IFSC code. It then posts an ICECGAL request with the session mobile number and SMS
 * pin to the ICEC_GetAccountList SOAP operation, and ApiCallbackHandler with mode 13 receives the
 * reply.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public class Virtualdetail extends BaseActivity {

    /**
     * Public, so code outside onCreate can reach them; they stay null until onCreate assigns them.
     */
    public TextView txtbankname, txtacno, txtifccode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtualdetail);
        showTitleBar(getResources().getString(com.example.commonutils.R.string.vcaccount));

        ImageView ivBack = (ImageView) findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new MultiScreenClickListener(this, 26));

        this.txtbankname = (TextView) findViewById(R.id.txt_bankname);
        this.txtacno = (TextView) findViewById(R.id.txt_acno);
        this.txtifccode = (TextView) findViewById(R.id.txt_ifsccode);
        try {
            // Without a connection, no request is sent and only an error dialog appears; the
            // progress dialog opens only on the connected path.
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(this);
                StringBuilder sb = new StringBuilder();
                sb.append("<MRREQ><REQTYPE>ICECGAL</REQTYPE><MOBILENO>");
                sb.append(com.norvalia.SessionGlobals.mobileNo.trim());
                sb.append("</MOBILENO><SMSPWD>");
                sb.append(com.norvalia.SessionGlobals.smsPin.trim());
                sb.append("</SMSPWD></MRREQ>");
                String currentReq = sb.toString();
                String envelope = BasePage.buildSoapEnvelope(currentReq, "ICEC_GetAccountList");
                AndroidNetworking.post("https://api.paygateway.example/mRechargeWSA/DMRService.asmx").setContentType("application/soap+xml").addByteBody(envelope.getBytes()).setTag("ICEC_GetAccountList").setPriority(Priority.HIGH).build().getAsString(new ApiCallbackHandler(this, 13));
            } else {
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, this, getResources().getString(com.example.commonutils.R.string.checkinternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
