/*
 * Validates the PG settlement report's search form and, when every check passes, posts a SOAP
 * request for the report. The checks run in a fixed order: from date, to date, status, date range
 * and network. The first check that fails shows an error dialog and stops; the first three also
 * move focus to the failing field. Values are copied into the report's fields before the request
 * is built, and the response goes to ResponseHandler2.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class SettlementSearchClickListener implements View.OnClickListener {
    /**
     * The screen whose static date views, date parts and instance fields this listener reads and
     * writes.
     */
    public final PGSettlementReport report;

    public SettlementSearchClickListener(PGSettlementReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {

        // A length of 0 means no date has been picked, so both date fields use the same
        // select-date message.
        int validation1 = com.norvalia.FieldHelpers.lengthOf(PGSettlementReport.fromDateView);
        if (validation1 == 0) {
            String validate = this.report.getResources().getString(StringResourceIds.selectdate);
            BasePage.showMessageDialog(CommonIds.error, this.report, validate);
            PGSettlementReport.fromDateView.requestFocus();
        } else {
            int validation2 = com.norvalia.FieldHelpers.lengthOf(PGSettlementReport.toDateView);
            if (validation2 == 0) {
                String validate = this.report.getResources().getString(StringResourceIds.selectdate);
                BasePage.showMessageDialog(CommonIds.error, this.report, validate);
                PGSettlementReport.toDateView.requestFocus();
            } else {
                int desc_cd = this.report.statusSpinner.getSelectedItemPosition();
                // A position below zero means the spinner has no selection, as AdapterView returns
                // -1 in that case.
                if (desc_cd < 0) {
                    String validate = this.report.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showMessageDialog(CommonIds.error, this.report, validate);
                    this.report.statusSpinner.requestFocus();
                } else {
                    // The fields are filled in a mixed order: fromDate gets the status code that
                    // statusCodes maps the selected label to, toDate gets the from-date text and
                    // selectedStatus the to-date text. The request below reads them back so that
                    // FDT, TDT and ST receive the from date, to date and status code.
                    String op = this.report.statusSpinner.getSelectedItem().toString();
                    this.report.fromDate = (String) report.statusCodes.get(op);
                    this.report.toDate = PGSettlementReport.fromDateView.getText().toString();
                    this.report.selectedStatus = PGSettlementReport.toDateView.getText().toString();

                    int adharcheck = com.norvalia.FieldHelpers.trimmedLength(this.report.adharNumberInput);
                    if (adharcheck > 0) {
                        this.report.adharNumberInput.getText().toString();
                    }

                    int mobilecheck = com.norvalia.FieldHelpers.trimmedLength(this.report.mobileInput);
                    if (mobilecheck > 0) {
                        this.report.mobileInput.getText().toString();
                    }

                    // The range check runs on the stored day, month and year parts of both dates,
                    // not on the texts copied above.
                    Boolean isValidDate = BasePage.validateDateRange(this.report, PGSettlementReport.fromMonth, PGSettlementReport.fromYear, PGSettlementReport.fromDay, PGSettlementReport.toMonth, PGSettlementReport.toYear, PGSettlementReport.toDay);
                    if (isValidDate) {
                        try {
                            if (BasePage.isNetworkConnected(this.report)) {
                                BasePage.showProgressDialog(this.report);
                                String s2 = com.norvalia.SessionGlobals.mobileNo;
                                String s3 = com.norvalia.SessionGlobals.smsPin;
                                String sender = this.report.toDate;
                                sender = sender.trim();
                                String receiver = this.report.selectedStatus.trim();
                                String receiver2 = this.report.fromDate.trim();
                                // The XML carries the session mobile number and SMS pin, trimmed,
                                // with the dates and status code. It is wrapped in a SOAP envelope
                                // for the PG_SettlementReport action and posted as
                                // application/soap+xml to OtherService.asmx under the base URL.
                                String xmlSTr = "<MRREQ><REQTYPE>PGSR</REQTYPE><MOBILENO>" + s2.trim() + "</MOBILENO><SMSPWD>" + s3.trim() + "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>" + sender + "</FDT><TDT>" + receiver + "</TDT><ST>" + receiver2 + "</ST></MRREQ>";
                                String url = com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx");
                                xmlSTr = BasePage.buildSoapEnvelope(xmlSTr, "PG_SettlementReport");
                                String tag = "PG_SettlementReport";
                                AndroidNetworking.post(url).setContentType("application/soap+xml").addByteBody(xmlSTr.getBytes()).setTag(tag).setPriority(Priority.HIGH).build().getAsString(new ResponseHandler2(this, 29));
                            } else {
                                String validate = this.report.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showMessageDialog(CommonIds.error, this.report, validate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        }
    }
}
