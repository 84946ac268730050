/*
 * Opens a date picker for the UPI report's date range. Mode 0 starts from the from-date fields
 * year, month and dayOfMonth, and any other mode starts from the to-date fields. The same mode
 * goes to PaytmUpiDateSetListener, which writes the chosen date back.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class PaytmUpiDateClickListener implements View.OnClickListener {
    public final int mode;
    public final NPPaytmUPIReport report;
    public final TextView dateView;

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
                PaytmUpiDateSetListener listener = new PaytmUpiDateSetListener(this.report, this.dateView, 1);
                NPPaytmUPIReport r = this.report;
                // The stored month runs 1 to 12, so 1 is subtracted for the 0-based picker, e.g. 3
                // becomes 2.
                new DatePickerDialog(r, listener, r.toYear, r.toMonth - 1, r.toDay).show();
            } else {
                PaytmUpiDateSetListener listener = new PaytmUpiDateSetListener(this.report, this.dateView, 0);
                NPPaytmUPIReport r = this.report;
                // The from-date fields seed the picker with the same month shift.
                new DatePickerDialog(r, listener, r.year, r.month - 1, r.dayOfMonth).show();
            }
    }

    public PaytmUpiDateClickListener(NPPaytmUPIReport report, TextView dateView, int mode) {
        super();
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }
}
