/*
 * Writes a date picked for the settlement report into its fields and shows it in the view as
 * day/month/year. Mode 0 fills the selected* fields and any other mode fills the current* fields.
 * This is the reverse of the mode numbers in SettlementDateClickListener, so each picker writes
 * back to the fields that seeded it.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class SettlementDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NPSettlementReport report;
    public final TextView dateView;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        if (mode == 0) {
                NPSettlementReport r = this.report;
                r.selectedDay = day;
                // The picker month starts at 0, so 1 is added; 11 becomes 12.
                r.selectedMonth = month + 1;
                r.selectedYear = year;
                // Shown without zero padding, e.g. day 7 of month 4 gives "7/4/" followed by the
                // year.
                String builder = r.selectedDay + "/" + r.selectedMonth + "/" + r.selectedYear;
                this.dateView.setText(builder);
            } else {
                NPSettlementReport r3 = this.report;
                r3.currentDay = day;
                // The picker month starts at 0, so 1 is added before storing.
                r3.currentMonth = month + 1;
                r3.currentYear = year;
                // Same unpadded day/month/year format as the selected-date branch.
                String builder3 = r3.currentDay + "/" + r3.currentMonth + "/" + r3.currentYear;
                this.dateView.setText(builder3);
            }
    }

    public SettlementDateSetListener(NPSettlementReport report, TextView dateView, int mode) {
        super();
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }
}
