/*
 * Lists the member's own bank accounts. onCreate builds an XML request from the session mobile
 * number and PIN, wraps it in a SOAP envelope for GetMemberSelfBank, and queues it on the app's
 * Volley queue. SelfBankListResponseListener serves as both the success and the error listener.
 * Picking an account calls back into onSelfbankdetails, which opens SelfBankMaster with that
 * account's fields.
 */
package com.dradazo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.ModuleViewIds;
import com.norvalia.SoapRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonStrings;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.bankdetails;
import com.dradazo.adapter.SelfMemberBankAdapter;

import java.util.ArrayList;

public class SelfBanklist extends BaseActivity implements bankdetails {
    public RecyclerView bankListView;
    public ArrayList bankItems;
    public SelfMemberBankAdapter bankAdapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.self_bank_list);

        // The crash handler is installed only when the current default handler is not already an
        // ExceptionHandler, so opening screens one after another does not keep replacing it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(SelfBanklist.this));
        }

        ImageView back = (ImageView) findViewById(ModuleViewIds.back);
        back.setOnClickListener(new MultiScreenClickListener(this, 16));
        showTitleBar(getResources().getString(CommonStrings.selfbamklist));
        bankListView = (RecyclerView) findViewById(ViewIds.bankList_lv);

        try {
            // The credentials are inserted into the XML text as they are, without escaping, so any
            // markup characters in them become part of the request.
            String urlParameters = "<MRREQ><REQTYPE>GSBL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD></MRREQ>";
            String soapMessage = BasePage.buildSoapEnvelope(urlParameters, "GetMemberSelfBank");
            SoapRequest sr = new SoapRequest(new SelfBankListResponseListener(this),
                    new SelfBankListResponseListener(this), soapMessage, 21, false);
            sr.setRetryPolicy(new com.android.volley.e(60000));
            // The tag "getMemberSelfBank" identifies this request within the shared queue.
            AppController.getInstance().addToRequestQueue(sr, "getMemberSelfBank");

        } catch (Exception ex) {
            // If building or queuing the request throws, the exception is logged locally and to
            // Crashlytics, and any progress dialog is dismissed.
            ex.printStackTrace();
            Crashlytics.logException(ex);
            BasePage.dismissProgress();
        }



    }

    @Override
    public final void onSelfbankdetails(String bankname, String branchname, String acc_no, String acc_holder, String ifsc_code, String status, int isdefault, String autoid) {

        // The extras keys are spelled exactly as shown, with "acctype" carrying the status and
        // "autono" the auto ID, so the receiving screen must read those same keys.
        Intent it = new Intent(SelfBanklist.this,SelfBankMaster.class);
        it.putExtra("bankname",bankname);
        it.putExtra("branchname",branchname);
        it.putExtra("accounno",acc_no);
        it.putExtra("accholdername",acc_holder);
        it.putExtra("ifsccode",ifsc_code);
        it.putExtra("acctype",status);
        it.putExtra("isdefault",isdefault);
        it.putExtra("autono",autoid);
        startActivity(it);
    }
}
