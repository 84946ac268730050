/*
 * Opens a date picker for the settlement report's dates. Mode 0 starts from the current* fields
 * and gives the set-listener mode 1. Any other mode starts from the selected* fields and gives it
 * mode 0. In each case the listener writes the chosen date into the same fields that seeded the
 * picker.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class SettlementDateClickListener implements View.OnClickListener {
    public final int mode;
    public final NPSettlementReport report;
    public final TextView dateView;

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
                SettlementDateSetListener listener = new SettlementDateSetListener(this.report, this.dateView, 1);
                NPSettlementReport r = this.report;
                // currentMonth runs 1 to 12, so 1 is subtracted for the 0-based picker.
                new DatePickerDialog(r, listener, r.currentYear, r.currentMonth - 1, r.currentDay).show();
            } else {
                SettlementDateSetListener listener = new SettlementDateSetListener(this.report, this.dateView, 0);
                NPSettlementReport r = this.report;
                // The selected* fields seed this picker; the listener's mode 0 writes the result
                // back to them.
                new DatePickerDialog(r, listener, r.selectedYear, r.selectedMonth - 1, r.selectedDay).show();
            }
    }

    public SettlementDateClickListener(NPSettlementReport report, TextView dateView, int mode) {
        super();
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }
}
