/*
 * Handles the clicks of the scan-QR pay report input screen by action code. 0 finishes the screen,
 * 1 and 2 open date pickers for the from and to dates, and any other value submits the report
 * request. The pickers start from the static from/to day, month and year fields, with a
 * MultiReportDateListener built with 12 or 13. Submission reads the status spinner, the static
 * date text views and the UPI id field. It then posts a PEAPOUTR request in a SOAP envelope to
 * OtherService.asmx, and ApiCallbackHandler, built with input and 4, handles the reply.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.R;

public final class ScanQRPayReportClickListener implements View.OnClickListener {

    public final int action;
    public final ScanQRPayReportInput input;

    public ScanQRPayReportClickListener(ScanQRPayReportInput input, int action) {
        this.action = action;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Finishes only when AppHelpers.allowClick() returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    input.finish();
                }
                break;
            case 1: {
                MultiReportDateListener fromDateListener =
                        new MultiReportDateListener(12);
                // DatePickerDialog takes a zero-based month while the stored month is one-based,
                // so a stored 3 opens the picker on March.
                DatePickerDialog fromDialog = new DatePickerDialog(
                        input,
                        fromDateListener,
                        ScanQRPayReportInput.fromYear,
                        ScanQRPayReportInput.fromMonth - 1,
                        ScanQRPayReportInput.fromDay);
                // Each click builds a new dialog, which replaces the one held in fromDatePicker.
                input.fromDatePicker = fromDialog;
                input.fromDatePicker.show();
                break;
            }
            case 2: {
                MultiReportDateListener toDateListener =
                        new MultiReportDateListener(13);
                DatePickerDialog toDialog = new DatePickerDialog(
                        input,
                        toDateListener,
                        ScanQRPayReportInput.toYear,
                        ScanQRPayReportInput.toMonth - 1,
                        ScanQRPayReportInput.toDay);
                input.toDatePicker = toDialog;
                input.toDatePicker.show();
                break;
            }
            default: {
                // Only the status selection is checked here. Empty date or UPI id text is sent as
                // it is.
                if (input.statusSpinner.getSelectedItemPosition() < 0) {
                    String msg4status = input.getResources().getString(R.string.plsselectstatusoption);
                    BasePage.showMessageDialog(R.drawable.error, input, msg4status);
                    input.statusSpinner.requestFocus();
                } else {
                    String selectedAction = input.statusSpinner.getSelectedItem().toString();
                    // statusIdMap turns the display text into the id sent in ST. An unmapped text
                    // gives null, which string concatenation writes as "null".
                    input.statusId = (String) input.statusIdMap.get(selectedAction);
                    input.fromDate = ScanQRPayReportInput.fromDateText.getText().toString();
                    input.toDate = ScanQRPayReportInput.toDateText.getText().toString();
                    String upiIdValue = input.upiIdField.getText().toString();
                    String fromDateValue = input.fromDate;
                    String toDateValue = input.toDate;
                    String statusIdValue = input.statusId;
                    try {
                        boolean internet = BasePage.isNetworkConnected(input);
                        if (!internet) {
                            String msgChkInternet = input.getResources().getString(R.string.checkinternet);
                            BasePage.showMessageDialog(R.drawable.error, input, msgChkInternet);
                        } else {
                            // The UPI id field goes into TRNID and ACNO is sent empty. All values
                            // are concatenated straight into the XML.
                            String str = "<MRREQ><REQTYPE>PEAPOUTR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo
                                    + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin
                                    + "</SMSPWD><FDT>" + fromDateValue
                                    + "</FDT><TDT>" + toDateValue
                                    + "</TDT><ST>" + statusIdValue
                                    + "</ST><TRNID>" + upiIdValue
                                    + "</TRNID><ACNO></ACNO></MRREQ>";
                            BasePage basePage = new BasePage();
                            String envelope = BasePage.buildSoapEnvelope(str, "PEAPO_UPITranReport");
                            // The progress dialog appears only after the envelope is built, right
                            // before the post.
                            BasePage.showProgressDialog(input);
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx"))
                                    .setContentType("application/soap+xml")
                                    .addByteBody(envelope.getBytes())
                                    .setTag("PEAPO_UPITranReport")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new ApiCallbackHandler(input, 4));
                        }
                    } catch (Exception ex) {
                        // Exceptions are printed and nothing is shown to the user.
                        ex.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
