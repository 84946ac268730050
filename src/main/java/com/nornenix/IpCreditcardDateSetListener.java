/*
 * Takes the date chosen in a picker and stores day, month and year in either the from or the to
 * fields of the shared report. It then shows the date in the linked text view as day/month/year.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class IpCreditcardDateSetListener implements DatePickerDialog.OnDateSetListener {
    static final int FROM_DATE = 0;
    public final int mode;
    public final NP_IPCreditcardReport report;
    public final TextView dateView;

    public IpCreditcardDateSetListener(NP_IPCreditcardReport report, TextView dateView, int mode) {
        this.mode=mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Mode 0 writes the from fields; every other value writes the to fields.
        switch(mode){

            case FROM_DATE:
                this.report.fromDay = dayOfMonth;
                // Adds one to turn the picker's zero-based month into the 1-based form that the
                // click listener subtracts again; month index 11 is stored as 12.
                this.report.fromMonth = month+1;
                this.report.fromYear = year;
                // The text has no zero padding, so day 5 with month index 2 shows as 5/3/ followed
                // by the year.
                dateView.setText(new StringBuilder().append(this.report.fromDay)
                        .append("/").append(this.report.fromMonth)
                        .append("/").append(this.report.fromYear));
                break;

            default:
                this.report.toDay = dayOfMonth;
                this.report.toMonth = month+1;
                this.report.toYear = year;
                dateView.setText(new StringBuilder().append(this.report.toDay)
                        .append("/").append(this.report.toMonth)
                        .append("/").append(this.report.toYear));
                break;

        }
    }
}
