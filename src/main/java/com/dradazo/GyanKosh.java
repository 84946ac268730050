/*
 * Tutorial screen: on creation it shows a progress dialog and posts a SOAP request of type GTL,
 * named GetTutorialLink, carrying the session mobile number and SMS pin. The string response goes
 * to a ResponseHandler2 with tag 16, which gets this activity, whose recycler view, empty-state
 * text and list are public fields.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.LibViewIds;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.ArrayList;

public class GyanKosh extends BaseActivity {
    /**
     * Starts empty; nothing in onCreate adds to it.
     */
    public ArrayList tutorialList = new ArrayList<>();
    public RecyclerView tutorialRecycler;
    public TextView emptyText;
    @Override
    public final void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(LayoutResources.activity_gyan_cost);
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ImageView iv = (ImageView) findViewById(LibViewIds.back);
        iv.setOnClickListener(new ActionClickListener2(this,25));

        tutorialRecycler = (RecyclerView) findViewById(ViewIds.recyclerView);
        emptyText = (TextView) findViewById(ViewIds.tv_no_data);
        BasePage.showProgressDialog(GyanKosh.this);

        try {
            String url = "https://b2b.app.example/mRechargeWSA/OtherService.asmx";
            String xml = "<MRREQ><REQTYPE>GTL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo
                    + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD></MRREQ>";
            // The XML payload is wrapped into a SOAP envelope for the GetTutorialLink operation
            // before sending.
            String body = BasePage.buildSoapEnvelope(xml, "GetTutorialLink");
            // The request tag matches the operation name; HIGH priority asks the networking
            // library to schedule it ahead of lower-priority requests.
            AndroidNetworking.post(url).setContentType("application/soap+xml")
                    .addByteBody(body.getBytes()).setTag("GetTutorialLink")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new ResponseHandler2(this,16));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
