/*
 * Opens a transaction report for today. onCreate stores today's date as both the start and end of
 * the range in TransactionReportInput's static fields and formats it as day/month/year. When
 * online, it starts an AsyncServiceTask whose reply goes to ApiCallbackHandler in mode 3.
 */
package com.dradazo;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.LocationPermissionActivity;

import java.util.Calendar;

public class ReportActivity extends LocationPermissionActivity  {

    public RecyclerView reportList;
    public String fromDate, toDate;
    public Calendar calendar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.activity_report);
        com.norvalia.NPSession.hideKeyboard(ReportActivity.this);
        calendar = Calendar.getInstance();


        TransactionReportInput.fromYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added; January is stored as 1.
        TransactionReportInput.fromMonth = calendar.get(Calendar.MONTH) + 1;
        TransactionReportInput.fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The end of the range is copied from the start, so the report covers a single day.
        TransactionReportInput.toYear = TransactionReportInput.fromYear;
        TransactionReportInput.toMonth = TransactionReportInput.fromMonth;
        TransactionReportInput.toDay = TransactionReportInput.fromDay;

        fromDate = TransactionReportInput.fromDay + "/" + TransactionReportInput.fromMonth + "/" +TransactionReportInput.fromYear;
        // Built from the from fields, which hold the same values as the to fields, so it equals
        // fromDate.
        toDate = TransactionReportInput.fromDay + "/" + TransactionReportInput.fromMonth + "/" +TransactionReportInput.fromYear;

        try {
            // Offline, the check-internet message is shown and no request is sent; any failure
            // while sending is only printed.
            if (BasePage.isNetworkConnected(ReportActivity.this)) {
                try
                {
                    ApiCallbackHandler callback = new ApiCallbackHandler(ReportActivity.this, 3);
                    com.norvalia.AsyncLib.AsyncServiceTask ast = new com.norvalia.AsyncLib.AsyncServiceTask(ReportActivity.this, callback, fromDate,toDate,"","");
                    ast.sendRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String checkintstr = getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, ReportActivity.this, checkintstr);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
