/*
 * Dispatches clicks on the MATM report search screen by kind: 0 closes the screen, 1 opens the
 * from-date picker, and any other value opens the to-date picker. Pickers start on the dates held
 * in Fino_MatmReport's static fields and are stored on the report.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;

public final class MatmReportClickListener implements View.OnClickListener {
    public final int kind;

    public final Fino_MatmReport report;

    public MatmReportClickListener(Fino_MatmReport report, int kind) {
        this.kind = kind;
        this.report = report;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The screen closes only when allowClick returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    report.finish();
                }
                break;
            case 1:
                // MultiReportDateListener kind 4 handles the from date and kind 5 the to date.
                MultiReportDateListener callback = new MultiReportDateListener(4);

                // Stored months are 1-based while DatePickerDialog takes 0-based months, so a
                // stored 3 (March) is passed as 2.
                report.fromDatePicker = new DatePickerDialog(report, callback, Fino_MatmReport.fromYear,
                        Fino_MatmReport.fromMonth - 1, Fino_MatmReport.fromDay);
                report.fromDatePicker.show();
                break;
            default:

                MultiReportDateListener callback2 = new MultiReportDateListener(5);

                report.toDatePicker = new DatePickerDialog(report, callback2, Fino_MatmReport.toYear,
                        Fino_MatmReport.toMonth - 1, Fino_MatmReport.toDay);
                report.toDatePicker.show();
                break;
        }
    }
}
