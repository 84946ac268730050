/*
 * Shows an earnings report for a date range. onCreate sets up the views with an empty table, sets
 * the range to today and calls fetchEarningReport, and d replaces the range and fetches again. The
 * range is held in six static int fields with one-based months, so every instance shares it and it
 * outlives the screen. fetchEarningReport formats both ends as day/month/year, checks them with
 * BasePage.validateDateRange, builds an MRREQ XML request, wraps it in a SOAP envelope and posts
 * it to OtherService.asmx; the listener passed to getAsString, along with the empty earningList,
 * receives the reply.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.ModuleViewIds;
import com.norvalia.tablefixheaders.TableFixHeaders;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;
import java.util.Calendar;

public class EarningReport extends BaseActivity implements com.borax12.materialdaterangepicker.date.e {

    public Calendar calendar6;
    public TextView fromDate;
    public TextView totalAmount;
    public TextView totalCharge;
    public TextView totalDiscount;

    /**
     * Static, so a range set by one instance is what the next instance and fetchEarningReport
     * read; months here are one-based.
     */
    public static int fromYear, fromMonth , fromDay;
    public static int toYear, toMonth, toDay;
    public TableFixHeaders earningTable;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.earning_report_layout);
        showTitleBar(getResources().getString(StringResourceIds.earning_report));
        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new EarningReportClickListener(this, 0));

        fromDate = (TextView)findViewById(ViewIds.fromDate);

        totalAmount = (TextView)findViewById(ViewIds.total_amount);
        totalDiscount = (TextView)findViewById(ViewIds.total_discount);
        totalCharge = (TextView)findViewById(ViewIds.total_charge);
        earningTable = (TableFixHeaders) findViewById(ViewIds.earning_table);

        // The table gets an adapter over an empty list so it has one before any data arrives.
        earningTable.setAdapter(new EarningTableAdapter(this, new ArrayList<>()));

        // Get current date at initialization time
        calendar6 = Calendar.getInstance();
        fromYear = calendar6.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one stores January as 1, the form used both on
        // screen and in the request.
        fromMonth = calendar6.get(Calendar.MONTH) + 1;
        fromDay = calendar6.get(Calendar.DAY_OF_MONTH);

        // At initialization set date to current date
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;

        // Display current date
        String showFrom = fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear;
        fromDate.setText(showFrom);

        fromDate.setOnClickListener(new EarningReportClickListener(this, 1));
        fetchEarningReport();
    }

    public final void fetchEarningReport() {
        // The request dates use the same unpadded day/month/year form as the on-screen text.
        String mFdate = fromDay + "/" + fromMonth + "/" + fromYear;
        String mTDate = toDay + "/" + toMonth + "/" + toYear;
        new BasePage();
        boolean isValidate = BasePage.validateDateRange(this, fromMonth, fromYear, fromDay, toMonth, toYear,toDay);
        // When the range fails validation nothing is sent and the table is left as it is.
        if (isValidate) {
            try {
                if (BasePage.isNetworkConnected(this))
                {
                    ArrayList earningList = new ArrayList<>();
                    // Tags are written in the order REQTYPE (GER), MOBILENO, SMSPWD, FD and TD,
                    // with each call given a value and the tag text that follows it.
                    StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>");
                    com.norvalia.NPSession.appendBoth(sb, "GER", "</REQTYPE><MOBILENO>");
                    com.norvalia.AppHelpers.appendMobileNo(sb, "</MOBILENO><SMSPWD>");
                    com.norvalia.RequestHelpers.appendSmsPin(sb, "</SMSPWD><FD>");
                    com.norvalia.NPSession.appendBoth(sb, mFdate, "</FD><TD>");
                    String REQSTR = android.support.v4.media.session.a.append(sb, mTDate, "</TD></MRREQ>");
                    new BasePage();
                    String strData = BasePage.buildSoapEnvelope(REQSTR, "GetEarningReport");
                    // The progress dialog is shown just before the post is built and sent.
                    BasePage.showProgressDialog(this);
                    AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx"))
                            .setContentType("application/soap+xml")
                            .addByteBody(strData.getBytes())
                            .setTag("GetEarningReport")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new com.google.android.datatransport.runtime.backends.f(this, earningList, 21, false));
                } else {
                    String string = getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showMessageDialog(CommonIds.error, this, string);
                }
            } catch (Exception e)
            {
                // Exceptions from building or sending the request are only printed, so the user
                // sees no message.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void d(int frYear, int frMonth, int frDay, int ttYear, int ttMonth, int ttDay) {
        fromDay = frDay;
        // One is added to each month to match the one-based months onCreate stores; a frMonth of 0
        // is stored as 1.
        fromMonth = frMonth + 1;
        fromYear = frYear;

        toDay = ttDay;
        toMonth = ttMonth + 1;
        toYear = ttYear;

        String showFdate = fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear;
        fromDate.setText(showFdate);

        // Each new range triggers a fresh fetch, which validates the range first.
        fetchEarningReport();
    }
}
