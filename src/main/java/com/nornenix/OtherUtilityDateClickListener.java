/*
 * Opens a date picker for the utility report's date range. Mode 0 starts from the from-date fields
 * year, month and dayOfMonth, and any other mode starts from the to-date fields. The same mode
 * goes to OtherUtilityDateSetListener, which writes the chosen date back.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class OtherUtilityDateClickListener implements View.OnClickListener {
    public final int mode;
    public final NPOtherUtilitytransactionReport report;
    public final TextView dateView;

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
                OtherUtilityDateSetListener listener = new OtherUtilityDateSetListener(this.report, this.dateView, 1);
                NPOtherUtilitytransactionReport r = this.report;
                // DatePickerDialog months start at 0, so a stored toMonth of 3 opens the picker on
                // index 2.
                new DatePickerDialog(r, listener, r.toYear, r.toMonth - 1, r.toDay).show();
            } else {
                OtherUtilityDateSetListener listener = new OtherUtilityDateSetListener(this.report, this.dateView, 0);
                NPOtherUtilitytransactionReport r = this.report;
                // The from-date fields seed the picker, also with the month shifted to 0-based.
                new DatePickerDialog(r, listener, r.year, r.month - 1, r.dayOfMonth).show();
            }
    }

    public OtherUtilityDateClickListener(NPOtherUtilitytransactionReport report, TextView dateView, int mode) {
        super();
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }
}
