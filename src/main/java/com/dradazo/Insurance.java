/*
 * Loads insurance content into a WebView by posting a GetEasyPolicy SOAP request as soon as the
 * screen is created. The reply is handled by ResponseHandler2 with code 18. The options menu
 * offers sign-out and a recharge status check.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public class Insurance extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.activity_insurance);

        webView = findViewById(ViewIds.web_view);

        try {

            // The progress dialog is opened before the request and is not closed in this class.
            // The request carries the trimmed session mobile number and SMS pin.
            BasePage.showProgressDialog(this);

            String URL = "<MRREQ><REQTYPE>GEP</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>";

            String soapRequest = BasePage.buildSoapEnvelope(URL, "GetEasyPolicy");
            AndroidNetworking.post("https://b2b.merchantpay.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(soapRequest.getBytes())
                    .setTag("GetEasyPolicy")
                    .setPriority(Priority.HIGH)
                    .build().getAsString(new ResponseHandler2(this,18));


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        // The menu is chosen by comparing two static values from another class. menu_rt is used
        // when the first value is at least the second, and menu_signout otherwise.
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {
            menuInflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
        } else {
            menuInflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle presses on the action bar menu items
        int i = menuItem.getItemId();
        if (i == com.example.commonutils.R.id.action_signout) {
            BaseActivity.logout(this);
        } else if (i == com.example.commonutils.R.id.action_recharge_status) {
            fetchServerData(this);
        }
        // The method returns true even for items that match neither id, so those items are also
        // treated as handled.
        return true;
    }
}
