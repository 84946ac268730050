/*
 * One click listener class serves three views of RazrPayReportInput, chosen by mode. Mode 0 opens
 * a from-date picker and mode 1 a to-date picker. Any other mode checks the status selection,
 * fills empty dates with today and posts an RZPGTR report request. It reads and writes the
 * screen's public fields (pickers, statusId, fromDate, toDate), so the screen's onCreate must have
 * run first. The reply goes to com.google.zxing.maxicode.decoder.b, built with the screen and 2.
 */
package com.dradazo.RZPG;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.MultiReportDateListener;

public final class RazrPayReportClickListener implements View.OnClickListener {
    public final int mode;
    public final RazrPayReportInput screen;
    public RazrPayReportClickListener(RazrPayReportInput razrpayReportListener, int mode) {
        this.mode = mode;
        this.screen = razrpayReportListener;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                // The screen keeps months 1-based while DatePickerDialog takes 0-based months, so
                // a stored 3 is passed as 2. MultiReportDateListener is built with 10 here and 11
                // for the to date.
                screen.fromDatePicker = new DatePickerDialog(screen, new MultiReportDateListener(10), screen.fromYearValue,
                        screen.fromMonthValue - 1, screen.fromDayValue);
                screen.fromDatePicker.show();
                break;
            }
            case 1: {
                screen.toDatePicker = new DatePickerDialog(screen, new MultiReportDateListener(11), screen.toYearValue,
                        screen.toMonthValue - 1, screen.toDayValue);
                screen.toDatePicker.show();
                break;
            }
            default: {

                // Spinner returns -1 (INVALID_POSITION) when nothing is selected; break then ends
                // the click without a request.
                if (screen.statusSpinner.getSelectedItemPosition() < 0) {
                    String msg = screen.getResources().getString(com.example.commonutils.StringResourceIds.plsselectstatusoption);
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, screen, msg);
                    screen.statusSpinner.requestFocus();
                    break;
                }
                String statusName = screen.statusSpinner.getSelectedItem().toString();

                // Turns the shown label back into the id taken from the parallel resource array at
                // the same index.
                screen.statusId = (String) screen.statusMap.get(statusName);
                // The id "0" is sent as "-1"; every other id is sent unchanged.
                if (screen.statusId.equals("0")) {
                    screen.statusId = "-1";
                }
                screen.fromDate = screen.fromDateView.getText().toString();
                screen.toDate = screen.toDateView.getText().toString();

                // An empty field falls back to todayDate, which uses the same day/month/year text
                // form the screen sets in onCreate.
                if (screen.toDate.equals("")) {
                    screen.toDate = screen.todayDate;
                }
                if (screen.fromDate.equals("")) {
                    screen.fromDate = screen.todayDate;
                }

                try {
                    // Without a network connection only an error message is shown and no request
                    // is made.
                    if (BasePage.isNetworkConnected(screen)) {
                        BasePage.showProgressDialog(screen);
                        StringBuilder requestBuilder = new StringBuilder();
                        // The request carries the to date (TDT) ahead of the from date (FDT),
                        // followed by the status id.
                        requestBuilder.append("<MRREQ><REQTYPE>RZPGTR</REQTYPE>");
                        requestBuilder.append("<MOBILENO>").append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO>");
                        requestBuilder.append("<SMSPWD>").append(com.norvalia.SessionGlobals.smsPin).append("</SMSPWD>");
                        requestBuilder.append("<TDT>").append(screen.toDate).append("</TDT>");
                        requestBuilder.append("<FDT>").append(screen.fromDate).append("</FDT>");
                        requestBuilder.append("<ST>").append(screen.statusId).append("</ST></MRREQ>");
                        String soapEnvelope = BasePage.buildSoapEnvelope(requestBuilder.toString(), "RZPG_TransactionReport");
                        AndroidNetworking.post("https://b2b.rechargehub.example/mRechargeWSA/DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(soapEnvelope.getBytes())
                                .setPriority(Priority.HIGH)
                                .setTag("RZPG_TransactionReport")
                                .build()
                                .getAsString(new com.google.zxing.maxicode.decoder.b(screen, 2));
                    } else {
                        String msg = screen.getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, screen, msg);
                    }
                } catch (Exception e) {
                    // Dismisses the progress dialog shown before the request if building or
                    // posting it throws.
                    BasePage.dismissProgress();
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
