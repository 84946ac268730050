/*
 * Takes a date chosen in the picker and writes it into the utility report's fields, then shows it
 * in the view as day/month/year. Mode 0 writes the from-date fields year, month and dayOfMonth,
 * and any other mode writes the to-date fields. The picker month starts at 0, so 1 is added before
 * storing.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class OtherUtilityDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NPOtherUtilitytransactionReport report;
    public final TextView dateView;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        if (mode != 0) {
                NPOtherUtilitytransactionReport r = this.report;
                r.toDay = day;
                // A picker month of 11 is stored as 12.
                r.toMonth = month + 1;
                r.toYear = year;
                // Formatted without zero padding, e.g. day 7 of month 4 shows "7/4/" followed by
                // the year.
                String builder = r.toDay + "/" + r.toMonth + "/" + r.toYear;
                this.dateView.setText(builder);
            } else {
                NPOtherUtilitytransactionReport r3 = this.report;
                r3.dayOfMonth = day;
                r3.month = month + 1;
                r3.year = year;
                // Same unpadded day/month/year format as the to-date branch.
                String builder3 = r3.dayOfMonth + "/" + r3.month + "/" + r3.year;
                this.dateView.setText(builder3);
            }
    }

    public OtherUtilityDateSetListener(NPOtherUtilitytransactionReport report, TextView dateView, int mode) {
        super();
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }
}
