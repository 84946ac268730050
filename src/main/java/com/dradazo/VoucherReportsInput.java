/*
 * Collects the filters for a voucher report and sends the request. onCreate binds a member
 * autocomplete, the from and to date labels, and a button. Their taps go to
 * VoucherReportsClickListener by mode (0 back, 1 from date, 2 to date, 3 button), and member picks
 * go to ListItemClickListener with mode 7. selectCall runs fetchVoucherReport, which builds a VREP
 * SOAP request for the GetVoucherReport operation and queues it through AppController, reading the
 * member and date values back from static fields of com.airbnb.lottie.manager.a.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.MemberAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class VoucherReportsInput extends BaseActivity implements clearControl {

    public Calendar calendar21;
    /**
     * Static, so these labels and the date parts below are shared with any other instance of this
     * screen.
     */
    public  static  TextView setTodate, setFromDate;

    public AutoCompleteTextView actv;

    public ArrayList suggestions = null;
    public RecyclerView rv ;
    public  static  int currentYear,  currentMonth,currentDay;
    public  static  int fYear,  fMonth, fDay;
    public String fromDate, toDate;
    public String status="";
    public MemberAutoCompleteAdapter adapter;
    public Button btn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberledger);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(com.example.commonutils.R.string.txt_vouchersummary));

        ImageView ivBack = (ImageView) findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new VoucherReportsClickListener(this,0));

        // Wallet 1 is the default, and selectCall passes it on to fetchVoucherReport.
        selectedWallet = 1;
        suggestions = new ArrayList();

        String activity_name = getIntent().getStringExtra("activity_name");

        setFromDate = (TextView) findViewById(R.id.setTrnFromdate);
        setTodate = (TextView) findViewById(R.id.setTrnTodate);
        this.rv = (RecyclerView) findViewById(R.id.listTrnReport);
        btn = (Button) findViewById(R.id.btn);

        calendar21 = Calendar.getInstance();
        currentYear = calendar21.get(Calendar.YEAR);
        currentMonth = calendar21.get(Calendar.MONTH)+1;
        currentDay=calendar21.get(Calendar.DAY_OF_MONTH);

        fYear=currentYear;
        fMonth=currentMonth;
        fDay=currentDay;


        actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

        suggestions = searchChildUsers(VoucherReportsInput.this, "");
        adapter = new MemberAutoCompleteAdapter(VoucherReportsInput.this, R.layout.autocompletetextview_layout, suggestions);
        actv.setThreshold(3);
        actv.setAdapter(adapter);


        actv.setOnItemClickListener(new ListItemClickListener(this,7));


        // Both labels start with the same text, taken from c.r().
        setFromDate.setText(com.google.mlkit.vision.common.internal.c.r());
        setTodate.setText(com.google.mlkit.vision.common.internal.c.r());

        setFromDate.setOnClickListener(new VoucherReportsClickListener(this,1));

        setTodate.setOnClickListener(new VoucherReportsClickListener(this,2));

        btn.setOnClickListener(new VoucherReportsClickListener(this,3));
    }

    @Override
    public final void selectCall(int i) {
        int wt = selectedWallet;
        try {
            fetchVoucherReport(this, wt);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void fetchVoucherReport(VoucherReportsInput activity, int wt) {
        // With a connection, the method returns after queueing, so the error dialog at the end
        // appears only when offline.
        if (BasePage.isNetworkConnected(activity)) {
            com.airbnb.lottie.manager.a multiModeRequest = new com.airbnb.lottie.manager.a(activity, fromDate, toDate, new com.google.android.datatransport.runtime.backends.f(this, activity, 22, false), status, wt);
            // X is set before buildSoapEnvelope reads it as the operation name, and g0 gets a
            // fresh list before each request.
            com.airbnb.lottie.manager.a.X = "GetVoucherReport";
            new BasePage();
            com.airbnb.lottie.manager.a.g0 = new ArrayList();
            BasePage.showProgressDialog(activity);
            String voucherFrom = com.airbnb.lottie.manager.a.d0;
            String voucherTo = com.airbnb.lottie.manager.a.e0;
            String type = com.airbnb.lottie.manager.a.Y;
            // The XML fields go in tag order: mobile number, SMS pin, member code from Y, from
            // date from d0, to date from e0, then the wallet inside WT.
            StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>VREP</REQTYPE><MOBILENO>");
            com.norvalia.AppHelpers.appendMobileNo(sb, "</MOBILENO><SMSPWD>");
            sb.append(com.norvalia.SessionGlobals.smsPin.trim());
            sb.append("</SMSPWD><MEMBERCODE>");
            sb.append(type);
            sb.append("</MEMBERCODE><FDT>");
            com.norvalia.NPSession.appendBoth(sb, voucherFrom, "</FDT><TDT>");
            com.airbnb.lottie.manager.a.W = BasePage.buildSoapEnvelope(com.norvalia.StringJoin.appendObjectAndGet(sb.append(voucherTo.trim()).append("</TDT><WT>"), wt, "</WT></MRREQ>"), com.airbnb.lottie.manager.a.X);
            try {
                // The endpoint is AppSettings.baseUrl with "service.asmx" appended.
                String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                com.norvalia.AsyncLib.SoapBodyRequest request = new com.norvalia.AsyncLib.SoapBodyRequest(1, url, new com.airbnb.lottie.network.c(multiModeRequest, 15), new com.airbnb.lottie.network.e(multiModeRequest, 15), 19);
                request.setRetryPolicy(new com.android.volley.e(60000));
                // Queued under the tag "Voucher_Req"; a failure here is printed and sent to
                // Crashlytics, and the method returns without a dialog.
                AppController.getInstance().addToRequestQueue(request, "Voucher_Req");
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                Crashlytics.logException(e2);
                return;
            }
        }
        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, getResources().getString(com.example.commonutils.R.string.checkinternet));
    }

    @Override
    public final void onClearControl() {
    }
}
