/*
 * Handles clicks on a DMRCMNMTReport screen according to the clickType fixed at construction. Type
 * 0 closes the screen, 1 and 2 open pickers for the from and to dates, and any other value runs a
 * transaction report search. The search reads the report's static date fields, its status spinner
 * and two optional mobile fields. It checks them and posts a DMRTRP XML request, whose reply is
 * handled asynchronously.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.dradazo.MultiReportDateListener;

import java.util.ArrayList;

public final class ReportClickListener implements View.OnClickListener {

    /**
     * 0 means close, 1 means from date, 2 means to date, and every other value means search.
     */
    public final int clickType;
    public final DMRCMNMTReport report;

    public ReportClickListener(DMRCMNMTReport report, int clickType) {
        this.clickType = clickType;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // The screen is finished only when AppHelpers.allowClick returns true. Either way
                // the click ends here.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.report.finish();
                }
                return;
            case 1:
                DatePickerDialog.OnDateSetListener fromDateListener = new MultiReportDateListener(17);
                // The report stores months as 1 to 12, while DatePickerDialog expects 0 to 11. So
                // a stored fromMonth of 3 opens the picker on index 2.
                DatePickerDialog fromPicker = new DatePickerDialog(this.report, fromDateListener, DMRCMNMTReport.fromYear, DMRCMNMTReport.fromMonth - 1, DMRCMNMTReport.fromDay);
                // The picker is kept on the report before show, so the report holds a reference to
                // the open dialog.
                this.report.fromDatePicker = fromPicker;
                this.report.fromDatePicker.show();
                return;
            case 2:
                DatePickerDialog.OnDateSetListener toDateListener = new MultiReportDateListener(18);
                DatePickerDialog toPicker = new DatePickerDialog(this.report, toDateListener, DMRCMNMTReport.toYear, DMRCMNMTReport.toMonth - 1, DMRCMNMTReport.toDay);
                this.report.toDatePicker = toPicker;
                this.report.toDatePicker.show();
                return;
            default:
                // The shared list is cleared before any check, so even a rejected search leaves it
                // empty.
                DMRCMNMTReport.reportList.clear();
                // Parts are joined without zero padding: day 5 and month 3 give "5/3/" followed by
                // the year.
                final String fromDateString = DMRCMNMTReport.fromDay + "/" + DMRCMNMTReport.fromMonth + "/" + DMRCMNMTReport.fromYear;
                final String toDateString = DMRCMNMTReport.toDay + "/" + DMRCMNMTReport.toMonth + "/" + DMRCMNMTReport.toYear;
                final DMRCMNMTReport currentReport = this.report;
                int selectedStatusIndex = currentReport.statusSpinner.getSelectedItemPosition();
                // The spinner position indexes statusCodes directly, so the array needs one entry
                // per spinner item, in the same order.
                int selectedStatusCode = currentReport.statusCodes[selectedStatusIndex];
                final String selectedStatusCodeString = String.valueOf(selectedStatusCode);
                final String senderMobile = currentReport.senderMobField.getText().toString();
                final String recipientMobile = currentReport.recipientMobField.getText().toString();
                // An empty field means no filter. Otherwise exactly 10 characters are required;
                // only the length is checked, not that they are digits.
                if (!senderMobile.isEmpty() && senderMobile.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(currentReport, "Please Enter 10 Digit Sender Mobile No");
                } else if (!recipientMobile.isEmpty() && recipientMobile.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(currentReport, "Please Enter 10 Digit Recepient Mobile No");
                } else {
                    new BasePage();
                    // validateDateRange takes month, year and day for each end, in that order. The
                    // search goes on only when it returns true.
                    if (BasePage.validateDateRange(currentReport, DMRCMNMTReport.fromMonth, DMRCMNMTReport.fromYear, DMRCMNMTReport.fromDay, DMRCMNMTReport.toMonth, DMRCMNMTReport.toYear, DMRCMNMTReport.toDay)) {
                        try {
                            if (!BasePage.isNetworkConnected(currentReport)) {
                                new DMRCMNBasePage();
                                // With no network the user gets the checkinternet message and no
                                // request or progress dialog is started.
                                DMRCMNBasePage.showErrorDialog(currentReport, currentReport.getResources().getString(StringResourceIds.checkinternet));
                            } else {
                                ArrayList localReportList = new ArrayList<>();

                                // Both mobile filters are HTML-encoded so typed characters cannot
                                // break the XML. TRNID and ACNO are always sent empty.
                                String requestContent = "<MRREQ>" +
                                    "<REQTYPE>DMRTRP</REQTYPE>" +
                                    "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO>" +
                                    "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD>" +
                                    "<FDT>" + fromDateString + "</FDT>" +
                                    "<TDT>" + toDateString + "</TDT>" +
                                    "<ST>" + selectedStatusCodeString + "</ST>" +
                                    "<SMN>" + TextUtils.htmlEncode(senderMobile) + "</SMN>" +
                                    "<RMN>" + TextUtils.htmlEncode(recipientMobile) + "</RMN>" +
                                    "<TRNID></TRNID>" +
                                    "<ACNO></ACNO>" +
                                    "<SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP>" +
                                    "</MRREQ>";
                                new BasePage();
                                String reportXml = BasePage.buildSoapEnvelope(requestContent, "DMRCMN_TransactionReport");
                                // The progress dialog is shown before the post. Closing it is left
                                // to the response handler.
                                BasePage.showProgressDialog(currentReport);

                                // The envelope is posted as raw bytes with the SOAP 1.2 content
                                // type. The tag lets AndroidNetworking identify or cancel this
                                // request by name.
                                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                                    .setContentType("application/soap+xml")
                                    .addByteBody(reportXml.getBytes())
                                    .setTag("DMRCMN_TransactionReport")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new com.google.android.datatransport.runtime.backends.f(currentReport, localReportList, 29, false));
                            }
                        } catch (Exception exception) {
                            // Any failure while building or posting is only printed, with no
                            // dialog shown to the user.
                            exception.printStackTrace();
                        }
                    }
                }
                return;
        }
    }
}
