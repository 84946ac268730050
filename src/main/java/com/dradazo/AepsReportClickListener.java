/*
 * Handles clicks on the AepsReport screen, and the constructor's action id picks the behavior: 0
 * closes the screen, 1 and 2 open the from-date and to-date pickers, and any other id checks the
 * filters and requests the report. The request path reads the two date fields and the status
 * spinner from the screen, stores the chosen dates and status code back on that screen, then posts
 * a SOAP envelope through AndroidNetworking and passes the string reply to ResponseHandler2.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class AepsReportClickListener implements View.OnClickListener {
    public final int actionId;
    public final AepsReport report;

    public AepsReportClickListener(AepsReport aepsReport, int i) {
        this.actionId = i;
        this.report = aepsReport;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // The screen finishes only when AppHelpers.allowClick() returns true; otherwise the click does
                // nothing.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.report.finish();
                    return;
                }
                return;
            case 1:
                AepsReport aepsReport = this.report;
                // The month is reduced by one because DatePickerDialog takes a zero-based month,
                // so a currentMonth of 3 opens the picker on the third month. Each press builds a
                // new dialog and replaces the one stored on the screen.
                aepsReport.fromDatePicker = new DatePickerDialog(aepsReport, new MultiReportDateListener(2), AepsReport.currentYear, AepsReport.currentMonth - 1, AepsReport.currentDay);
                this.report.fromDatePicker.show();
                return;
            case 2:
                AepsReport aepsReport2 = this.report;
                // The to-date picker starts from the default date fields, not the current ones. It
                // also converts the one-based month to the zero-based value the dialog expects.
                aepsReport2.toDatePicker = new DatePickerDialog(aepsReport2, new MultiReportDateListener(3), AepsReport.defaultYear, AepsReport.defaultMonth - 1, AepsReport.defaultDay);
                this.report.toDatePicker.show();
                return;
            default:
                AepsReport aepsReport3 = this.report;
                // Checks run in order and stop at the first failure, which shows an error dialog
                // and focuses the matching view: empty from date, then empty to date, then no
                // spinner selection (position below zero).
                if (com.norvalia.FieldHelpers.lengthOf(AepsReport.fromDateView) == 0) {
                    String string = aepsReport3.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showMessageDialog(CommonIds.error, aepsReport3, string);
                    AepsReport.fromDateView.requestFocus();
                    return;
                } else if (com.norvalia.FieldHelpers.lengthOf(AepsReport.toDateView) == 0) {
                    String string2 = aepsReport3.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showMessageDialog(CommonIds.error, aepsReport3, string2);
                    AepsReport.toDateView.requestFocus();
                    return;
                } else if (aepsReport3.statusSpinner.getSelectedItemPosition() < 0) {
                    String string3 = aepsReport3.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showMessageDialog(CommonIds.error, aepsReport3, string3);
                    aepsReport3.statusSpinner.requestFocus();
                    return;
                } else {
                    String obj = aepsReport3.statusSpinner.getSelectedItem().toString();
                    String str = (String) aepsReport3.statusIdMap.get(obj);
                    // Each label maps to a status code: All is -1, Success is 1, Failed is 2 and
                    // Hold is 4. Any other label leaves selectedStatus at its previous value.
                    if (obj.equals("All")) {
                        aepsReport3.selectedStatus = "-1";
                    }
                    if (obj.equals("Success")) {
                        aepsReport3.selectedStatus = "1";
                    }
                    if (obj.equals("Failed")) {
                        aepsReport3.selectedStatus = "2";
                    }
                    if (obj.equals("Hold")) {
                        aepsReport3.selectedStatus = "4";
                    }
                    // Dates are sent exactly as the text fields show them, with no reformatting.
                    aepsReport3.fromDate = AepsReport.fromDateView.getText().toString();
                    aepsReport3.toDate = AepsReport.toDateView.getText().toString();
                    // Without a connection only the error dialog is shown. An exception while
                    // building or sending the request is printed to the log and then the click
                    // ends.
                    try {
                        if (!BasePage.isNetworkConnected(aepsReport3)) {
                            String string4 = aepsReport3.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, aepsReport3, string4);
                        } else {
                            BasePage.showProgressDialog(aepsReport3);
                            // The envelope carries request type CTR, the session mobile number and
                            // SMS PIN with surrounding whitespace trimmed, the from and to dates,
                            // the status code and the screen's service type. The SERSMSCODE and CN
                            // elements are left empty.
                            String str2 = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>CTR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>" + aepsReport3.fromDate + "</FDT><TDT>" + aepsReport3.toDate + "</TDT><STATUS>" + aepsReport3.selectedStatus + "</STATUS><CN></CN><SERTYP>" + aepsReport3.serviceType + "</SERTYP></MRREQ>", "CommonTrnReport");
                            // The body is sent as raw bytes with the SOAP XML content type at high
                            // priority, under the tag CommonTrnReport. The reply goes to a
                            // ResponseHandler2 built with action id 4.
                            AndroidNetworking.post("https://b2b.payments.example/mRechargeWSA/Otherservice.asmx").setContentType("application/soap+xml").addByteBody(str2.getBytes()).setPriority(Priority.HIGH).setTag("CommonTrnReport").build().getAsString(new ResponseHandler2(aepsReport3, 4));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
        }
    }
}
