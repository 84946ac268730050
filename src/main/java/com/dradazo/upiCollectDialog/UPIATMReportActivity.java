/*
 * Shows a transaction report screen where the user picks a date range, a status filter and an
 * optional transaction id and customer mobile, then submits them as a SOAP request. onCreate binds
 * every view into public fields, and the static fetchReport later reads those fields straight off
 * the activity, so it can only run after onCreate has finished. Clicks on both date fields and the
 * submit button go to DateClickListener objects told apart by the codes 0, 1 and 2, and the server
 * reply goes to ApiResponseListener with code 6.
 */
package com.dradazo.upiCollectDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.ViewIds;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.dradazo.BaseActivity;
import com.dradazo.IdResources;
import com.dradazo.LayoutResources;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class UPIATMReportActivity extends BaseActivity {

    // ── Views ─────────────────────────────────────────────────────────────
    public TextView fromDateView;
    public TextView toDateView;
    public SmartInputField mobileInput;
    public SmartInputField trnIdInput;
    public Spinner statusSpinner;
    public Button submitButton;
    public RecyclerView reportRecycler;

    // ── Date tracking ─────────────────────────────────────────────────────
    public int year, month, day;
    public int initYear, initMonth, initDay;
    public String todayText;
    public Calendar calendar24;

    // ── Data ──────────────────────────────────────────────────────────────
    public final ArrayList reportItems = new ArrayList<>();

    /**
     * statusLabels and statusValues are parallel arrays: the spinner shows the labels, and
     * fetchReport sends the value at the selected position, so "Pending / Hold" at position 3
     * sends "4". Both arrays must keep the same length and order.
     */
    public final String[] statusLabels = {"All", "Success", "Failed", "Pending / Hold", "Accepted"};
    public final String[] statusValues = {"-1", "1", "2", "4", "0"};

    // ── Lifecycle ─────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_upiatmreport);
        this.showTitleBar(getResources().getString(StringResourceIds.novUpiCollectReport));


        submitButton = findViewById(IdResources.btnSubmit);
        Map<String, Object> requestBody = new HashMap<>();
        fromDateView = findViewById(IdResources.setTrnFromdate);
        toDateView   = findViewById(IdResources.setTrnTodate);
        mobileInput  = findViewById(IdResources.etMobNo);
        trnIdInput   = findViewById(IdResources.etTrnID);
        statusSpinner   = findViewById(IdResources.trn_status);
        reportRecycler  = findViewById(IdResources.rvReport);

        // Init date
        calendar24 = Calendar.getInstance();
        year  = calendar24.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so the +1 makes January 1 in the displayed text.
        month = calendar24.get(Calendar.MONTH) + 1;
        day   = calendar24.get(Calendar.DAY_OF_MONTH);
        // The init copies keep the date the screen opened with, apart from year, month and day.
        initYear  = year;
        initMonth = month;
        initDay   = day;
        // The text is day/month/year with no zero padding, and fetchReport sends exactly this text
        // as the from and to dates.
        todayText = day + "/" + month + "/" + year;
        fromDateView.setText(todayText);
        toDateView.setText(todayText);

        // Status spinner
        ArrayList<String> items = new ArrayList<>(Arrays.asList(statusLabels));
        SpinnerAdapter adapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, items);
        statusSpinner.setAdapter(adapter);

        // One listener class handles all three clicks, and the second argument tells them apart.
        fromDateView.setOnClickListener(new DateClickListener(this, 0));
        toDateView.setOnClickListener(new DateClickListener(this, 1));
        submitButton.setOnClickListener(new DateClickListener(this, 2));

    }

    // ── Request ───────────────────────────────────────────────────────────

    public static void fetchReport(UPIATMReportActivity activity) {
        try {
            // Without a network this returns at once, with no progress dialog and no message.
            if (!BasePage.isNetworkConnected(activity)) return;
            BasePage.showProgressDialog(activity);

            String reqType = "NPUATRP";
            // Only the typed transaction id and customer mobile go through htmlEncode, which
            // escapes characters such as < and & so they can't break the XML tags. The dates and
            // session values go in as they are.
            String body = "<MRREQ>" +
                    "<REQTYPE>"  + reqType     + "</REQTYPE>" +
                    "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo      + "</MOBILENO>" +
                    "<SMSPWD>"   + com.norvalia.SessionGlobals.smsPin       + "</SMSPWD>" +
                    "<FDT>"      + activity.fromDateView.getText().toString().trim() + "</FDT>" +
                    "<TDT>"      + activity.toDateView.getText().toString().trim()   + "</TDT>" +
                    "<ST>"       + activity.statusValues[activity.statusSpinner.getSelectedItemPosition()] + "</ST>" +
                    "<TRNID>"    + TextUtils.htmlEncode(activity.trnIdInput.getText().toString().trim()) + "</TRNID>" +
                    "<CMNO>"     + TextUtils.htmlEncode(activity.mobileInput.getText().toString().trim()) + "</CMNO>" +
                    "</MRREQ>";

            // The operation name passed here is also used as the request tag below.
            String soapBody = BasePage.buildSoapEnvelope(body, "NPP_UPIATMTransactionReport");
            String url = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");

            // getBytes() with no argument uses the platform default charset, which is UTF-8 on
            // Android.
            AndroidNetworking.post(url)
                    .setContentType("application/soap+xml")
                    .addByteBody(soapBody.getBytes())
                    .setTag("NPP_UPIATMTransactionReport")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new ApiResponseListener(activity, 6));

        } catch (Exception e) {
            // Any exception is only printed, so the user sees no error text from this method.
            e.printStackTrace();
        }
    }

}
