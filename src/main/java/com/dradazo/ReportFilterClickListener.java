/*
 * Handles the controls of the W2WTransReport screen by mode. Mode 0 closes the screen, and modes 1
 * and 2 open date pickers for the from and to dates. Any other mode checks both date texts, then
 * shows progress and starts a new thread with them.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;

public final class ReportFilterClickListener implements View.OnClickListener {

    public final int mode;
    public final W2WTransReport report;


    public ReportFilterClickListener(W2WTransReport report, int mode) {
        this.mode = mode;
        this.report = report;
    }


    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.report.finish();
                }
                return;

            case 1:
                ReportDateListener fromDateListener = new ReportDateListener(0, this);
                // The report keeps 1-based months but DatePickerDialog expects 0-based ones, hence
                // the minus one: a fromMonth of 5 opens the picker on May (index 4).
                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(this.report, fromDateListener, this.report.fromYear, this.report.fromMonth-1, this.report.fromDay);
                fromDatePickerDialog.show();

                return;

            case 2:
                ReportDateListener toDateListener = new ReportDateListener(1, this);
                // The to-date picker opens on the saved date fields, not on the from date, and its
                // listener carries mode 1.
                DatePickerDialog toDatePickerDialog = new DatePickerDialog(this.report, toDateListener, this.report.savedYear, this.report.savedMonth -1, this.report.savedDay);
                toDatePickerDialog.show();

                return;

            default:
                W2WTransReport reportLoc = this.report;
                String fdate = reportLoc.fromDateView.getText().toString();
                String tdate = reportLoc.toDateView.getText().toString();

                // An empty date text stops the submit with an error dialog, and the from date is
                // checked first.
                if (fdate.isEmpty()) {

                    BasePage.showMessageDialog(CommonIds.error, reportLoc,"Please select from date");
                } else if (tdate.isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error, reportLoc,"Please select to date");
                } else {
                    BasePage.showProgressDialog(reportLoc);
                    new Thread(new androidx.emoji2.text.l(reportLoc, fdate, tdate, 10)).start();
                }


        }
    }
}
