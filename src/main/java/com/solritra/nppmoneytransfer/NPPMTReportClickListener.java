/*
 * Handles taps on the transaction report screen: closing it, opening the from-date and to-date
 * pickers, or validating the filters and requesting a transaction report. The selected dates are
 * static fields of NPPMTReport and are shared by every instance of that screen. The pickers are
 * seeded from these fields, and the report request reads them back. A report request is sent as an
 * NPP_TransactionReport SOAP envelope, and its response goes to ResponseDispatcher together with a
 * new empty list.
 */
package com.solritra.nppmoneytransfer;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.dradazo.MultiReportDateListener;
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;

import java.util.ArrayList;

/**
 * Click handler for the transaction report screen; {@code mode} selects the action.
 */
public final class NPPMTReportClickListener implements View.OnClickListener {
    /**
     * A value of 0 closes the screen, 1 opens the from-date picker and 2 the to-date picker; any
     * other value runs the report request.
     */
    public final int mode;
    public final NPPMTReport report;

    public NPPMTReportClickListener(NPPMTReport owner, int mode) {
        this.mode = mode;
        this.report = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) report.finish();
                break;
            case 1:
                // The stored month is one-based while DatePickerDialog takes a zero-based month,
                // so month 3 opens the picker on index 2. The picker's listener is built with code
                // 22, and the dialog is kept on the screen in fromDatePicker.
                report.fromDatePicker = new DatePickerDialog(report, new MultiReportDateListener(22), NPPMTReport.year, NPPMTReport.month - 1, NPPMTReport.day);
                report.fromDatePicker.show();
                break;
            case 2:
                // This mirrors the from-date picker, but it is seeded from the to-date fields and
                // its listener is built with code 23.
                report.toDatePicker = new DatePickerDialog(report, new MultiReportDateListener(23), NPPMTReport.toYear, NPPMTReport.toMonth - 1, NPPMTReport.toDay);
                report.toDatePicker.show();
                break;
            default:
                NPPMTReport owner = report;
                // Dates are formatted day/month/year without zero padding, so day 5 of month 3
                // gives 5/3/ followed by the year.
                String inputFrdt = NPPMTReport.day + "/" + NPPMTReport.month + "/" + NPPMTReport.year;
                String intputTodt = NPPMTReport.toDay + "/" + NPPMTReport.toMonth + "/" + NPPMTReport.toYear;
                // The first spinner entry maps to -1 and each later entry to its position minus
                // one, so position 2 sends 1.
                int inputStatusId = owner.statusSpinner.getSelectedItemPosition() - 1;
                String inputSenderMob = owner.senderMobInput.getText().toString();
                String inputBenRefNo = owner.recipientMobInput.getText().toString();
                // The agent filter is always sent as an empty string.
                String stringAgent = "";
                // Both mobile filters are optional: an empty value passes, and a non-empty one
                // must be exactly ten characters. The sender check runs first, so at most one
                // error is shown per tap.
                if (!inputSenderMob.isEmpty() && inputSenderMob.length() != 10) {
                    NPPBasePage.showErrorDialog(owner, "Please Enter 10 Digit Sender Mobile No");
                } else if (!inputBenRefNo.isEmpty() && inputBenRefNo.length() != 10) {
                    NPPBasePage.showErrorDialog(owner, "Please Enter 10 Digit Recepient Mobile No");
                } else {
                    // validateDateRange takes month, year and day for each end, in that order.
                    // When it returns false, no request is made here.
                    if (new BasePage().validateDateRange(owner, NPPMTReport.month, NPPMTReport.year, NPPMTReport.day, NPPMTReport.toMonth, NPPMTReport.toYear, NPPMTReport.toDay)) try {
                        // When offline, the checkinternet string is shown and nothing is sent.
                        if (!BasePage.isNetworkConnected(owner)) {
                            NPPBasePage.showErrorDialog(owner, owner.getResources().getString(StringResourceIds.checkinternet));
                        } else {
                            ArrayList productList = new ArrayList<>();
                            String soap_data = com.google.mlkit.vision.common.internal.c.z(inputStatusId, inputFrdt, intputTodt, inputBenRefNo, inputSenderMob, stringAgent);
                            String response_data = new BasePage().buildSoapEnvelope(soap_data, "NPP_TransactionReport");
                            // The progress dialog is shown only after the envelope has been built,
                            // so an exception thrown while building it leaves no dialog on screen.
                            BasePage.showProgressDialog(owner);
                            // The request is posted with high priority to baseUrl plus
                            // DMRService.asmx as the string's default-charset bytes.
                            // ResponseDispatcher receives code 5, the screen and the new empty
                            // productList.
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                                    .setContentType("application/soap+xml")
                                    .addByteBody(response_data.getBytes())
                                    .setTag("NPP_TransactionReport")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new ResponseDispatcher(5, owner, productList));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }
}
