/*
 * Validates the AEPS settlement report form and, if it passes, posts a SOAP report request.
 * onClick checks the from date, then the to date, then the status spinner. It stops at the first
 * gap with an error dialog and puts focus on that field. It then copies the chosen status code and
 * both date strings into fields of report, checks the date range and connectivity, and posts the
 * XML request. The reply goes to ResponseHandler2, built with this listener and the value 3.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.R;

public final class AEPSSettlementReportClickListener implements View.OnClickListener {
    /**
     * The screen whose static date views and date parts, spinner, status map and text fields this
     * listener reads and writes.
     */
    public final AEPSSettlementReport report;

    public AEPSSettlementReportClickListener(AEPSSettlementReport report) {
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        // Each check ends the click after its dialog, so only the first missing input is reported.
        if (com.norvalia.FieldHelpers.lengthOf(AEPSSettlementReport.fromDateView) == 0) {
            String message = report.getResources().getString(R.string.selectdate);
            BasePage.showMessageDialog(R.drawable.error, report, message);
            AEPSSettlementReport.fromDateView.requestFocus();
        } else if (com.norvalia.FieldHelpers.lengthOf(AEPSSettlementReport.toDateView) == 0) {
            String message = report.getResources().getString(R.string.selectdate);
            BasePage.showMessageDialog(R.drawable.error, report, message);
            AEPSSettlementReport.toDateView.requestFocus();
        } else if (report.spinner.getSelectedItemPosition() < 0) {
            String message = report.getResources().getString(R.string.plsselectstatusoption);
            BasePage.showMessageDialog(R.drawable.error, report, message);
            report.spinner.requestFocus();
        } else {
            String selectedItem = report.spinner.getSelectedItem().toString();
            // status maps the spinner's display text to the code sent in the ST element.
            report.statuscode = (String) report.status.get(selectedItem);
            report.fromDateText = AEPSSettlementReport.fromDateView.getText().toString();
            report.toDateText = AEPSSettlementReport.toDateView.getText().toString();
            // The range check reads the static day, month and year fields, not the date strings
            // read just above, so those fields must hold the same dates the views show. A false
            // result ends the click with no request.
            boolean isDateRangeValid = BasePage.validateDateRange(report,
                    AEPSSettlementReport.fromMonth,
                    AEPSSettlementReport.fromYear,
                    AEPSSettlementReport.fromDay,
                    AEPSSettlementReport.toMonth,
                    AEPSSettlementReport.toYear,
                    AEPSSettlementReport.toDay);
            if (isDateRangeValid) {
                try {
                    boolean hasNetwork = BasePage.isNetworkConnected(report);
                    if (!hasNetwork) {
                        String msg = report.getResources().getString(R.string.checkinternet);
                        BasePage.showMessageDialog(R.drawable.error, report, msg);
                    } else {
                        BasePage.showProgressDialog(report);
                        // A status text missing from status leaves statuscode null, so
                        // trim() throws into the catch below.
                        String requestData = "<MRREQ><REQTYPE>ASRR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo
                                + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin
                                + "</SMSPWD><FDT>" + report.fromDateText
                                + "</FDT><TDT>" + report.toDateText
                                + "</TDT><ST>" + report.statuscode.trim()
                                + "</ST></MRREQ>";
                        // The request XML is wrapped for the AEPSSettlementReport operation and
                        // posted as the raw body. getBytes() encodes it with the platform default
                        // charset.
                        String envelope = BasePage.buildSoapEnvelope(requestData, "AEPSSettlementReport");
                        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx"))
                                .setContentType("application/soap+xml")
                                .addByteBody(envelope.getBytes())
                                .setTag("AEPSSettlementReport")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new ResponseHandler2(this, 3));
                    }
                } catch (Exception ex) {
                    // Failures, such as the null status code noted above, are printed and sent to
                    // Crashlytics. No message is shown to the user.
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }
        }
    }
}
