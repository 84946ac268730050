/*
 * Serves three buttons of PGSettlementReport through one click handler, chosen by the mode given
 * at construction: 0 closes the screen, 1 opens the from-date picker, and any other value opens
 * the to-date picker. Both pickers start at the dates held in PGSettlementReport's static fields
 * and pass picks to a MultiReportDateListener, built with 8 for the from-date and 9 for the
 * to-date.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;

public final class PGSettlementReportClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final PGSettlementReport report;

    public PGSettlementReportClickListener(PGSettlementReport report, int mode) {
        this.mode = mode;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The screen closes only when AppHelpers.allowClick() returns true; otherwise the
                // click does nothing.
                if (com.norvalia.AppHelpers.allowClick()) {
                    report.finish();
                }
                break;

            case 1:
                // From Date Picker Dialog Creation
                MultiReportDateListener fromDateListener1 = new MultiReportDateListener(8);
                int fromYear1 = PGSettlementReport.fromYear;
                // DatePickerDialog counts months from 0, so the stored month is lowered by one: a
                // stored 3 opens the picker on March.
                int fromMonth1 = PGSettlementReport.fromMonth - 1;
                int fromDay1 = PGSettlementReport.fromDay;

                // The dialog is kept on the report as well as shown, so the report holds a
                // reference to the open picker.
                report.fromDatePicker = new DatePickerDialog(report, fromDateListener1, fromYear1, fromMonth1, fromDay1);
                report.fromDatePicker.show();
                break;

            default:
                // Date Picker Dialog Creation
                MultiReportDateListener toDateListener2 = new MultiReportDateListener(9);
                int toYear1 = PGSettlementReport.toYear;
                // Same one-off month shift as the from-date picker.
                int toMonth1 = PGSettlementReport.toMonth - 1;
                int toDay1 = PGSettlementReport.toDay;

                report.toDatePicker = new DatePickerDialog(report, toDateListener2, toYear1, toMonth1, toDay1);
                report.toDatePicker.show();
                break;
        }
    }
}
