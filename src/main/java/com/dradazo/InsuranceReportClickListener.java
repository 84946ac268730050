/*
 * Handles three kinds of tap on the insurance report screen, chosen by the mode given at
 * construction. Mode 0 opens the start-date picker, mode 1 opens the end-date picker, and any
 * other value runs the report query. The date fields on InsuranceReport are static, so the pickers
 * and the query read the same shared values. The query puts those dates and the chosen status into
 * an XML message, wraps it in a SOAP envelope, posts it, and hands the reply to ResponseHandler2
 * with code 19.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class InsuranceReportClickListener implements View.OnClickListener {
    public final int mode;
    public final InsuranceReport report;

    public InsuranceReportClickListener(InsuranceReport report, int mode) {
        this.mode = mode;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The stored month is one-based, but DatePickerDialog takes a zero-based month,
                // hence the minus one. For example, a stored month of 3 opens the picker on month
                // index 2. The dialog is kept in report.fromDatePicker before it is shown.
                report.fromDatePicker = new DatePickerDialog(report, new MultiReportDateListener(6), InsuranceReport.currentYear,
                        InsuranceReport.currentMonth - 1, InsuranceReport.currentDay);
                report.fromDatePicker.show();
                return;
            }
            case 1: {
                // The end-date picker is seeded from the selected* fields, not the current* ones
                // used for the start date. It applies the same one-based month shift.
                report.toDatePicker = new DatePickerDialog(report, new MultiReportDateListener(7), InsuranceReport.selectedYear,
                        InsuranceReport.selectedMonth - 1, InsuranceReport.selectedDay);
                report.toDatePicker.show();
                return;
            }
            default: {
                // Dates are sent as day/month/year with no zero padding, so day 5 of month 3 gives
                // "5/3/" followed by the year. The start date uses the current* fields and the end
                // date uses the selected* fields.
                report.dateFilter = InsuranceReport.currentDay + "/" + InsuranceReport.currentMonth + "/" + InsuranceReport.currentYear;
                report.dateFilterEnd = InsuranceReport.selectedDay + "/" + InsuranceReport.selectedMonth + "/" + InsuranceReport.selectedYear;

                String selVal = report.statusSpinner.getSelectedItem().toString();
                // The spinner's display text is mapped to a status id through statusMap.
                report.statusFilter = (String) report.statusMap.get(selVal);

                // A status id of "0" is sent as an empty ST element rather than as "0".
                if (report.statusFilter.equals("0")) report.statusFilter = "";

                try {
                    // Without a connection no request is built, and only the check-internet
                    // message is shown.
                    if (BasePage.isNetworkConnected(report)) {
                        // The progress dialog is shown before posting, and nothing in this method
                        // dismisses it.
                        BasePage.showProgressDialog(report);
                        // The session mobile number and SMS PIN are trimmed. The date and status
                        // strings built above go in exactly as they are.
                        String message = new StringBuilder()
                                .append("<MRREQ>")
                                .append("<REQTYPE>GEPR</REQTYPE>")
                                .append("<MOBILENO>")
                                .append(com.norvalia.SessionGlobals.mobileNo.trim())
                                .append("</MOBILENO>")
                                .append("<SMSPWD>")
                                .append(com.norvalia.SessionGlobals.smsPin.trim())
                                .append("</SMSPWD>")
                                .append("<FDT>")
                                .append(report.dateFilter)
                                .append("</FDT>")
                                .append("<TDT>")
                                .append(report.dateFilterEnd)
                                .append("</TDT>")
                                .append("<ST>")
                                .append(report.statusFilter)
                                .append("</ST>")
                                .append("</MRREQ>")
                                .toString();

                        String request = BasePage.buildSoapEnvelope(message, "GetEasyPolicyReport");
                        // The envelope is posted as SOAP 1.2 (application/soap+xml) with high
                        // priority and the tag GetEasyPolicyReport. getBytes uses the platform
                        // default charset.
                        AndroidNetworking.post("https://b2b.payments.example/mRechargeWSA/Otherservice.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(request.getBytes())
                                .setPriority(Priority.HIGH)
                                .setTag("GetEasyPolicyReport")
                                .build()
                                .getAsString(new ResponseHandler2(report, 19));
                    } else {
                        String msg = report.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, report, msg);
                    }
                } catch (Exception e) {
                    // Any failure while building or queuing the request is only printed.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
